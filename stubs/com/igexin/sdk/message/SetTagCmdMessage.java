// Stand-in for the Getui SDK's SetTagCmdMessage: result of a set-tag command (action 10009).
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    /**
     * These fields are never set here, so both getters give null; the SDK fills them.
     */
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
