/*
 * Supplies the HTTP client settings for the app's API layer: base address, request headers,
 * timeout, retry rules, and a hook that routes selected HTTP status codes to per-code handlers.
 * The header map is rebuilt on every call and reads the current login ticket from the stored
 * TicketBean through the application context, so a ticket saved later appears in the next request
 * built from it.
 */
package com.normero.wopin.api;

import android.content.Context;
import android.text.TextUtils;

import com.normero.mvp.lib.api.ApiRetryBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.wopin.module.Application;
import com.normero.wopin.module.bean.TicketBean;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ApiConfig implements IApiConfig {

    @Override
    public List<Interceptor> getNetworkInterceptorList() {
        return null;
    }

    @Override
    public List<Interceptor> getApplicationInterceptorList() {
        return null;
    }

    @Override
    public void checkCodeStatus(int code, String msg, Response response) {
        // Only 400, 401, 404, 406, 410 and 500 are routed; every other code, including any 2xx,
        // falls to default and is ignored. Only msg reaches the handlers; the response is not
        // passed on.
        switch (code) {
            case 400:
                onBadRequest(msg);
                break;
            case 401:
                onUnauthorized(msg);
                break;
            case 404:
                onNotFound(msg);
                break;
            case 406:
                onNotAcceptable(msg);
                break;
            case 410:
                onGone(msg);
                break;
            case 500:
                onServerError(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public long getTimeOut() {
        // The L suffix makes the product a long: 60 * 1000 = 60000.
        return 60 * 1000L;
    }


    @Override
    public String getBaseUrl() {
        // Setting the shop.api.url system property overrides the built-in default address; when it
        // is unset, the default is returned.
        return System.getProperty("shop.api.url", "https://api.shop-service.example/");
    }

    @Override
    public Map<String, String> getHeadMap() {

        final Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("version", "1");
        map.put("os", "android");
        map.put("Accept", "*/*");
        map.put("api_version", "1");
        map.put("site", "wopin");
        // Never null: getTicket yields "" whenever no ticket is available.
        map.put("ticket", getTicket());
        return map;
    }

    /**
     * 当前保存的 ticket , 默认为""
     */
    private String getTicket(){

        // Three cases fall through to "": no application context, no TicketBean instance, or a
        // ticket that TextUtils.isEmpty treats as empty (null or zero length).
        if( Application.getAppContext() != null){
            TicketBean ticketBean = TicketBean.getInstance(Application.getAppContext());
            if( ticketBean != null ){
                if( TextUtils.isEmpty(ticketBean.ticket) ){
                    return "";
                }else {
                    return ticketBean.ticket;
                }
            }
        }
        return "";
    }

    @Override
    public Context getContext() {
        return Application.getAppContext();
    }

    @Override
    public boolean isUserCookie(boolean[] isDebug) {
        // Writes into the caller's array, so callers must pass an array with at least one element;
        // index 0 is always set to true.
        isDebug[0] = true;
        return true;
    }


    @Override
    public List<ApiRetryBean> getApiRetryBeanList() {
        //请求重连 当某个error状态码时 重连 一定次数
        return Lists.newArrayList(new ApiRetryBean(406, 1));
    }

    private void onBadRequest(String msg) {
    }

    public void onUnauthorized(String msg) {
    }

    private void onNotFound(String msg) {
    }

    private void onNotAcceptable(String msg) {
    }

    public void onGone(String msg) {
    }

    public void onServerError(String msg) {
    }
}
