// Stand-in for UpdatePlugin's HttpException: a non-2xx answer to the update check request.
package org.lzh.framework.updatepluginlib.business;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String errorMsg) {
        super("HTTP " + code + ": " + errorMsg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
