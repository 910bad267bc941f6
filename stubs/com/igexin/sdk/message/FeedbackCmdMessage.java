// Stand-in for the Getui SDK's FeedbackCmdMessage: result of a feedback command (action 10006).
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {

    /**
     * These fields are never set here, so every getter gives null or 0; the SDK fills them.
     */
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
