/*
 * Builds an OkHttp client from an IApiConfig and wraps it in Retrofit with RxJava2 call adapters
 * and Gson conversion. Application interceptors run in the order added, first outermost. So a call
 * passes through the status check, then the retry loop, then header injection with server-time
 * tracking, then the config's own interceptors. Every retry therefore gets the headers again,
 * updates ServiceTime and runs the custom interceptors. Cookies, when enabled, go to one in-memory
 * jar shared by all Api instances.
 */
package com.normero.mvp.lib.api;

import com.normero.mvp.lib.api.time.ServiceTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service T for the server that config describes.
 */
public class Api<T> {
    /** Shared by every Api, so cookies outlive the per-call Api instances. */
    private static final CookieJar COOKIE_JAR = new MemoryCookieJar();

    private final T mApiService;

    /**
     * Time-out, headers, retry rules and interceptors are all read once, here. A config change
     * affects only services built afterwards.
     */
    public Api(Class<T> service, final IApiConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.getTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getTimeOut(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getTimeOut(), TimeUnit.MILLISECONDS);
        final Map<String, String> headers = config.getHeadMap();
        // Outermost: sees the final response once retries are done.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                config.checkCodeStatus(response.code(), response.message(), response);
                return response;
            }
        });
        // Sits between the status check and the header interceptor, so each resent request gets
        // the headers again.
        builder.addInterceptor(new RetryInterceptor(config.getApiRetryBeanList()));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                }
                Response response = chain.proceed(request.build());
                // Every response carrying a Date header, including retried ones, refreshes the
                // stored server-clock offset.
                Date date = response.headers().getDate("Date");
                if (date != null) ServiceTime.update(config.getContext(), date.getTime());
                return response;
            }
        });
        if (config.getApplicationInterceptorList() != null) {
            for (Interceptor interceptor : config.getApplicationInterceptorList()) builder.addInterceptor(interceptor);
        }
        if (config.getNetworkInterceptorList() != null) {
            for (Interceptor interceptor : config.getNetworkInterceptorList()) builder.addNetworkInterceptor(interceptor);
        }
        // The array only receives the debug flag from the config. Its value is not read here.
        if (config.isUserCookie(new boolean[1])) builder.cookieJar(COOKIE_JAR);

        mApiService = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public T getApiService() {
        return mApiService;
    }

    /**
     * Sends a request again while its response code is listed, up to that entry's count.
     */
    static class RetryInterceptor implements Interceptor {
        private final List<ApiRetryBean> mRetryBeans;

        RetryInterceptor(List<ApiRetryBean> retryBeans) {
            mRetryBeans = retryBeans;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Only the first entry matching the response code is used. Example: with code 503 and
            // count 2, a 503 is sent up to two more times, stopping early once the code changes,
            // and the last response is returned.
            Response response = chain.proceed(chain.request());
            if (mRetryBeans == null) return response;
            for (ApiRetryBean bean : mRetryBeans) {
                if (bean == null || bean.code != response.code()) continue;
                for (int i = 0; i < bean.count && response.code() == bean.code; i++) {
                    // Closes the previous response before the request is sent again, which
                    // releases its body and connection.
                    response.close();
                    response = chain.proceed(chain.request());
                }
                break;
            }
            return response;
        }
    }

    /**
     * Keeps cookies in memory per host; a newer cookie replaces one with the same name and path.
     */
    static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> mCookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Cookies are grouped by host only. A new cookie removes any stored one with the same
            // name and path, then is appended.
            List<Cookie> stored = mCookies.get(url.host());
            if (stored == null) mCookies.put(url.host(), stored = new ArrayList<>());
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = stored.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) it.remove();
                }
                stored.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> stored = mCookies.get(url.host());
            if (stored == null) return result;
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are dropped from storage while matching, so the jar shrinks as
                // requests are made.
                if (cookie.expiresAt() < now) it.remove();
                else if (cookie.matches(url)) result.add(cookie);
            }
            return result;
        }
    }
}
