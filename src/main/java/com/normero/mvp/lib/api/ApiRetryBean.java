/*
 * One retry rule for Api's retry interceptor; a count of 0 or less resends nothing.
 */
package com.normero.mvp.lib.api;

import java.io.Serializable;

/**
 * A response with HTTP code {@link #code} is sent again up to {@link #count} times.
 */
public class ApiRetryBean implements Serializable {
    public int code;
    public int count;

    public ApiRetryBean(int code, int count) {
        this.code = code;
        this.count = count;
    }
}
