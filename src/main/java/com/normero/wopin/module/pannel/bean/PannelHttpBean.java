/*
 * Top-level envelope of the panel floor response, wrapping a message, a result code and the panel
 * list.
 */
package com.normero.wopin.module.pannel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PannelHttpBean implements Serializable{

    public String message;
    public Data data;
    public Integer result;

    public static class Data implements Serializable {
        public ArrayList<PannelDataBean> panelList;
    }
}
