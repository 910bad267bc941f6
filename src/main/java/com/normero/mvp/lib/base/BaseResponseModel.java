/*
 * Serializable holder for a response's message and HTTP status code.
 */
package com.normero.mvp.lib.base;

import java.io.Serializable;

public class BaseResponseModel implements Serializable {
    public String message;    // 错误信息 没有返回空
    public String http_code;    // http返回大小状态码
}
