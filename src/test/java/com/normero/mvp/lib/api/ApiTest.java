/*
 * Checks the Api wrapper, built from ApiService and an IApiConfig, against the test server.
 * service builds a fresh Api for each config, and answer replaces the server's login-check handler
 * to count calls and fail with a chosen status. RecordingConfig records what reaches
 * checkCodeStatus and onServerError. Together they show which headers go out, how envelopes parse
 * when logged in or out, that 406 gets one retry while 500 gets none, and that checkCodeStatus
 * sees only the final response.
 */
package com.normero.mvp.lib.api;

import static org.junit.Assert.assertEquals;

import com.normero.wopin.ShopTestBase;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiService;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.IsLoginBean;
import com.normero.wopin.module.bean.UserInfo;
import com.sun.net.httpserver.Headers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import retrofit2.HttpException;

/** Api as the app builds it: headers from ApiConfig, Gson envelopes, the retry list and checkCodeStatus. */
public class ApiTest extends ShopTestBase {
    /**
     * Relative path of the login check, whose handler answer and the header test replace on the
     * server.
     */
    private static final String IS_LOGIN = "api/mobile/member/is-login.do";

    /** ApiConfig that records every code it is shown and the server errors it dispatches. */
    static class RecordingConfig extends ApiConfig {
        final List<Integer> codes = new ArrayList<>();
        final List<String> serverErrors = new ArrayList<>();

        @Override
        public void checkCodeStatus(int code, String msg, Response response) {
            codes.add(code);
            // Calls super after recording, so the normal status handling still runs.
            super.checkCodeStatus(code, msg, response);
        }

        @Override
        public void onServerError(String msg) {
            // Records the message only; the base handling for server errors does not run.
            serverErrors.add(msg);
        }
    }

    private ApiService service(IApiConfig config) {
        return new Api<>(ApiService.class, config).getApiService();
    }

    /** Counts calls to the login check and answers status, or 200 from call okAfter on (0: never). */
    private AtomicInteger answer(int status, int okAfter) {
        AtomicInteger calls = new AtomicInteger();
        server.get(IS_LOGIN, r -> {
            // With okAfter 2, call 1 gets the status and call 2 gets 200; with okAfter 0 the
            // second condition makes every call fail.
            if (calls.incrementAndGet() < okAfter || okAfter == 0) r.status = status;
            // The body is the same either way; only the HTTP status changes.
            return r.ok(null);
        });
        return calls;
    }

    @Test
    public void sendsConfigHeadersAndParsesEnvelope() {
        loginAs("seed-ticket-1");
        BaseHttpBean<UserInfo> info = service(new ApiConfig()).getUserInfo().blockingFirst();
        assertEquals(1, info.result);
        assertEquals("13800000001", info.data.mobile);

        // A one-element array lets the handler lambda hand the request headers back to the test.
        Headers[] seen = new Headers[1];
        server.get(IS_LOGIN, r -> {
            seen[0] = r.exchange.getRequestHeaders();
            return r.ok(null);
        });
        service(new ApiConfig()).isLogin().blockingFirst();
        // The ticket stored by loginAs goes out as a header on later calls, next to fixed site, os
        // and api_version values.
        assertEquals("seed-ticket-1", seen[0].getFirst("ticket"));
        assertEquals("wopin", seen[0].getFirst("site"));
        assertEquals("android", seen[0].getFirst("os"));
        assertEquals("1", seen[0].getFirst("api_version"));
    }

    @Test
    public void loggedOutSendsEmptyTicketAndParsesRefusal() {
        // With no stored ticket the refusal still parses as a normal body, result 0 with code 401,
        // and is not raised as an error.
        BaseHttpBean<UserInfo> info = service(new ApiConfig()).getUserInfo().blockingFirst();
        assertEquals(0, info.result);
        assertEquals(401, info.code);
        assertEquals("请登录后操作", info.message);
        BaseHttpBean<IsLoginBean> state = service(new ApiConfig()).isLogin().blockingFirst();
        assertEquals(0, state.data.state);
    }

    @Test
    public void listedStatusIsRetriedItsCountThenFails() {
        AtomicInteger calls = answer(406, 0);
        RecordingConfig config = new RecordingConfig();
        service(config).isLogin().test().assertError(e -> ((HttpException) e).code() == 406);
        // 406 is on the retry list: the first call and one retry reach the server before the error
        // is delivered.
        assertEquals(2, calls.get());
        assertEquals("checkCodeStatus sees the final response only", Collections.singletonList(406), config.codes);
    }

    @Test
    public void retryThatSucceedsGivesTheBody() {
        AtomicInteger calls = answer(406, 2);
        RecordingConfig config = new RecordingConfig();
        BaseHttpBean<IsLoginBean> bean = service(config).isLogin().blockingFirst();
        assertEquals(1, bean.result);
        // The retry's 200 is the response returned, so only that code reaches checkCodeStatus.
        assertEquals(2, calls.get());
        assertEquals(Collections.singletonList(200), config.codes);
    }

    @Test
    public void unlistedStatusIsNotRetriedAndReachesCheckCodeStatus() {
        AtomicInteger calls = answer(500, 0);
        RecordingConfig config = new RecordingConfig();
        service(config).isLogin().test().assertError(e -> ((HttpException) e).code() == 500);
        // 500 is not on the list, so the server is called once; the code reaches checkCodeStatus
        // and one server error is dispatched.
        assertEquals(1, calls.get());
        assertEquals(Collections.singletonList(500), config.codes);
        assertEquals(1, config.serverErrors.size());
    }
}
