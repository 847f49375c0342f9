/*
 * Sends real requests through BaseRequestManager to a local MockWebServer, with NetRequestConfig
 * set up as the app does, and checks what comes back. Probe subscribes to a tag's stream, enqueues
 * the request and collects every item, parsed data or RTBRequestException alike, into one list.
 * Tests script the server's replies, wait with await while the main looper is idled, then read the
 * list, the recorded request or the app's broadcasts.
 */
package com.zenlanex.netrequest.mvvm.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenlanex.ipexplore.app.request.ApiResponseHandler;
import com.zenlanex.ipexplore.app.request.ErrorHandler;
import com.zenlanex.ipexplore.app.request.HeaderInterceptor;
import com.zenlanex.ipexplore.app.request.HomeResponseHandler;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.PostSaveCollection;
import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestManagerTest {

    /** Passes every result and error of a tag on to a list. */
    static class Probe extends BaseRequestManager {
        final List<Object> results = new ArrayList<>();

        void send(Object req, String tag) {
            // Subscribed before enqueue so a quick reply is not missed; every send adds one more
            // subscriber.
            observe(tag).subscribe(results::add);
            // 2 is the key that setUp registers HomeResponseHandler under.
            enqueue(2, req, tag);
        }

        @Override
        protected void onResult(Object tag, Object data) {
            // Routes each result to the subscribers of observe with the same tag string.
            dispatchNext(tag.toString(), data);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started first, because setUp reads its url for the base URL.
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The chain BaseApplication.onCreate runs, with the base URL pointing at the local server.
        NetRequestConfig.getInstance()
                .setInterceptor(new HeaderInterceptor())
                .addResponseHandler(1, new ApiResponseHandler())
                .addResponseHandler(2, new HomeResponseHandler())
                .addErrorHandler(0, new ErrorHandler())
                .setDebug(true)
                .setContext(app)
                .setTag("request")
                .setBaseUrl(server.url("/").toString());
        // Sent as the Authorization header, as the first test checks.
        TokenStore.setToken("token-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; each round idles the main looper so
        // posted callbacks run, and the assert after the loop fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static PostSaveCollection saveCollection(String ip) {
        PostSaveCollection req = new PostSaveCollection();
        req.setIp(ip);
        req.setDesc("home");
        return req;
    }

    @Test
    public void successReachesCallbackWithParsedData() throws Exception {
        // A 200 reply whose data object is handed on as its raw JSON text.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"saved\",\"data\":{\"id\":7}}"));
        Probe probe = new Probe();
        probe.send(saveCollection("1.2.3.4"), "save_collection");
        await(() -> !probe.results.isEmpty());

        ResponseData data = (ResponseData) probe.results.get(0);
        assertEquals(200, data.getCode());
        assertEquals("saved", data.getMsg());
        assertEquals("{\"id\":7}", data.getData());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/user/save_collection", request.getPath());
        String body = request.getBody().readUtf8();
        // Form fields are checked with contains so their order does not matter; the body is the
        // failure message.
        assertTrue(body, body.contains("ip=1.2.3.4") && body.contains("desc=home"));
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("android", request.getHeader("os-type"));
    }

    @Test
    public void errorCodesReachErrorCallback() throws Exception {
        Probe probe = new Probe();
        // API error code with code kept (422), then an HTTP error through ErrorHandler.
        server.enqueue(new MockResponse().setBody("{\"code\":422,\"msg\":\"bad ip\"}"));
        probe.send(saveCollection("x"), "save_collection");
        await(() -> probe.results.size() == 1);
        RTBRequestException apiError = (RTBRequestException) probe.results.get(0);
        // A non-200 code in the body becomes an exception keeping that code and the body's msg.
        assertEquals(422, apiError.code);
        assertEquals("bad ip", apiError.getMessage());

        server.enqueue(new MockResponse().setResponseCode(500));
        probe.send(saveCollection("y"), "save_collection");
        // The wait accepts two or more entries and reads the last, so it does not depend on how
        // many subscribers of this tag receive the error.
        await(() -> probe.results.size() >= 2);
        RTBRequestException httpError = (RTBRequestException) probe.results.get(probe.results.size() - 1);
        // An HTTP 500 with no body comes through as an exception carrying that status.
        assertEquals(500, httpError.code);

        // 401 logs the user out by broadcast instead of calling back.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"expired\"}"));
        probe.send(saveCollection("z"), "save_collection");
        await(() -> {
            for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                // The action the app's logout listens for.
                if ("com.zenlanex.ipexplore.loginout".equals(intent.getAction())) {
                    return true;
                }
            }
            return false;
        });
        // The queue goes on after a reply that calls nothing back.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"saved\",\"data\":{}}"));
        // A fresh tag, so only this send's subscriber sees the reply; ResponseData last shows the
        // manager still serves requests after the 401.
        probe.send(saveCollection("w"), "save_again");
        await(() -> probe.results.get(probe.results.size() - 1) instanceof ResponseData);
    }
}
