// Stand-in for the Getui SDK's GTCmdMessage: the result of a command, told apart by its action code.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTMessage {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
