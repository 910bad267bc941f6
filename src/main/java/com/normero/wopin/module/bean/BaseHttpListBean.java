/*
 * List form of the response wrapper; data is an ArrayList of T.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseHttpListBean<T> implements Serializable {
    public int result;
    public int code;
    /**
     * Null when the response has no data array, so iterating it needs a check.
     */
    public ArrayList<T> data;
    public String  msg;
    public String message;
}
