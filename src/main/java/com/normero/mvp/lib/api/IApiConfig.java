/*
 * Supplies per-server settings that Api reads once while building its client and Retrofit service.
 */
package com.normero.mvp.lib.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Everything Api needs to build a service for one server.
 */
public interface IApiConfig {
    /** Extra OkHttp network interceptors, or null. */
    List<Interceptor> getNetworkInterceptorList();

    /** Extra OkHttp application interceptors, or null. */
    List<Interceptor> getApplicationInterceptorList();

    /** Called with every response's HTTP code and message, after any retries. */
    void checkCodeStatus(int code, String msg, Response response);

    /** Connect, read and write time-out in milliseconds. */
    long getTimeOut();

    /**
     * Passed to Retrofit as the base URL, which Retrofit requires to end with "/".
     */
    String getBaseUrl();

    /** Headers added to every request. */
    Map<String, String> getHeadMap();

    /**
     * Used by ServiceTime to persist the offset. With null, the offset is kept in memory only.
     */
    Context getContext();

    /**
     * True keeps cookies between requests. isDebug[0] may be set to ask for request logging
     * (no logging interceptor is on this build's class path, so it has no effect).
     */
    boolean isUserCookie(boolean[] isDebug);

    /** HTTP codes to retry and how often, or null. */
    List<ApiRetryBean> getApiRetryBeanList();
}
