/*
 * Generic response wrapper: numeric code and result, a typed data payload, and message, msg and
 * error strings.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;

/**
 * Both code and result are present, so callers should check whichever one their endpoint fills.
 */
public class BaseHttpBean<T> implements Serializable {
    public int code;
    public int result;
    public T data;
    public String message;
    public String  msg;
    public String error;
}
