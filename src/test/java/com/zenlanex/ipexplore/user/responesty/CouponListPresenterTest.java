/*
 * Wires NetRequestConfig to a MockWebServer with the app's header interceptor, response and error
 * handlers, then checks that CouponListPresenter publishes DiscountResult pages on
 * COUPON_LIST_KEY. A call with true requests page 1 and a call with false requests page 2, both
 * with status=0. A full response yields its total and coupons; a response without data still
 * yields a page, with total -1 and no entries. Responses are served in the order they were
 * enqueued, one per request.
 */
package com.zenlanex.ipexplore.user.responesty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlanex.ipexplore.app.request.ApiResponseHandler;
import com.zenlanex.ipexplore.app.request.ErrorHandler;
import com.zenlanex.ipexplore.app.request.HeaderInterceptor;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponListPresenterTest {

    /**
     * Each test gets its own server, which tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Results may come from another thread and through the main looper, so each round runs any
     * posted main-looper work, then sleeps 20 ms, for at most 250 rounds (about 5 s). The exact
     * size is then asserted, so both a missing result and an extra one fail.
     */
    private static void await(List<Object> results, int size) throws InterruptedException {
        for (int i = 0; i < 250 && results.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(size, results.size());
    }

    @Test
    public void couponPageIsParsedWithFastjson() throws Exception {
        server.start();
        // The base URL is the server's root, so request paths start at /api.
        NetRequestConfig.getInstance()
                .setInterceptor(new HeaderInterceptor())
                .addResponseHandler(1, new ApiResponseHandler())
                .addErrorHandler(0, new ErrorHandler())
                .setContext(RuntimeEnvironment.getApplication())
                .setBaseUrl(server.url("/").toString());
        TokenStore.setToken("token-1");
        // The first response answers the page-1 request: total 12 and one coupon whose fields are
        // checked below.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":12,"
                + "\"list\":[{\"id\":\"c1\",\"couponTypeId\":\"t9\",\"expireDate\":1700000000000,"
                + "\"discountRateCn\":\"8折\"}]}}"));
        // Data that is not a JSON object: the total stays unset and an empty page is still sent.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));

        CouponListPresenter presenter = new CouponListPresenter();
        List<Object> results = new ArrayList<>();
        // Subscribing before the first load ensures no published page is missed.
        presenter.observe(CouponListPresenter.COUPON_LIST_KEY).subscribe(results::add);
        presenter.loadCouponsStatus0(true);
        await(results, 1);

        DiscountResult page = (DiscountResult) results.get(0);
        assertEquals(12, page.getTotal());
        assertEquals(1, page.getEntities().size());
        DiscountItemEntity coupon = page.getEntities().get(0);
        assertEquals("c1", coupon.getId());
        assertEquals("t9", coupon.getCouponTypeId());
        assertEquals(Long.valueOf(1700000000000L), coupon.getExpireDate());
        assertEquals("8折", coupon.getDiscountRateCn());
        // takeRequest returns the recorded requests in arrival order, so this is the page-1
        // request.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/api/coupon/list?"));
        assertTrue(request.getPath(), request.getPath().contains("pageNo=1")
                && request.getPath().contains("status=0"));

        presenter.loadCouponsStatus0(false);
        await(results, 2);
        DiscountResult empty = (DiscountResult) results.get(1);
        // -1 is the total of a page whose response has no data object.
        assertEquals(-1, empty.getTotal());
        assertTrue(empty.getEntities().isEmpty());
        // The second call, with false, asked for the next page.
        assertTrue(server.takeRequest().getPath().contains("pageNo=2"));
    }
}
