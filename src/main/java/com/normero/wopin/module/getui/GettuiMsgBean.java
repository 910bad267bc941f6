/*
 * Holds the fields of a push message that Gson parses from the payload JSON; it is Serializable so
 * it can travel as an Intent extra.
 */
package com.normero.wopin.module.getui;

import java.io.Serializable;

public class GettuiMsgBean implements Serializable{

    public Integer message_type;
    public String operation_type;

    public String action;

    public Integer file_type;
    public String content;
    public String title;
    public String sound;
    public String url;
    public String dataId;
    public String pushIds;
    public String clientId;




}
