/*
 * Checks the coupon screen opened from the drawer. Three coupons with different end times are
 * split between the unused tab (index 0) and the used/expired tab (index 1). A refresh then drops
 * the coupon whose end has passed.
 */
package com.zenlanex.ipexplore.user.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DisCountActivityTest {

    /** The unused tab lists the usable coupons, the used/expired tab the expired one; a refresh drops a coupon that has run out. */
    @Test
    public void couponTabs() {
        ApiServer server = StandIn.pointAppAtServer();
        String phone = "13800001801";
        StandIn.signIn(phone);
        long day = 86_400_000L;
        server.addCoupon(phone, "T90", "0.9", "九折体验券", System.currentTimeMillis() + 30 * day, "");
        // Ended a day ago, so it should appear only on the expired tab.
        server.addCoupon(phone, "T50", "0.5", "五折旧券", System.currentTimeMillis() - day, "");
        // Ends 20 seconds from now: usable at first load, expected gone after the wait below.
        long shortEnd = System.currentTimeMillis() + 20_000;
        server.addCoupon(phone, "T80", "0.8", "八折短期券", shortEnd, "");
        FragmentActivity coupons = (FragmentActivity) StandIn.fromDrawer("免费领券");
        StandIn.waitUntil("the usable coupons", () -> PayFlow.shows(tab(coupons, 0), "九折体验券") && PayFlow.shows(tab(coupons, 0), "八折短期券"));
        assertFalse(PayFlow.shows(tab(coupons, 0), "五折旧券"));
        PayFlow.click(coupons, "已使用/已过期");
        StandIn.waitUntil("the expired coupon", () -> PayFlow.shows(tab(coupons, 1), "五折旧券"));
        assertFalse(PayFlow.shows(tab(coupons, 1), "九折体验券"));

        // Once the short coupon has run out, pulling the unused tab down leaves the other one.
        PayFlow.click(coupons, "未使用");
        // Waits on the wall clock, so this test takes about 20 seconds.
        StandIn.waitUntil("the short coupon run out", () -> System.currentTimeMillis() > shortEnd);
        // Triggers the unused tab's first SmartRefreshLayout from code, so the tab asks the server
        // again.
        StandIn.findAll(tab(coupons, 0), SmartRefreshLayout.class, r -> true).get(0).autoRefresh();
        StandIn.waitUntil("one usable coupon", () -> !PayFlow.shows(tab(coupons, 0), "八折短期券"));
        assertTrue(PayFlow.shows(tab(coupons, 0), "九折体验券"));
    }

    /**
     * Takes fragment order in the manager as tab order: index 0 is unused, index 1 is
     * used/expired.
     */
    private static View tab(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }
}
