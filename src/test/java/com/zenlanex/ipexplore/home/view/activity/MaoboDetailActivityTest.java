/*
 * Follows a risky address from its look-up on home, through the risk list dialog, to the record
 * page. The risk count is a custom-drawn view, so the test redraws the screen into an offscreen
 * bitmap and repeats a touch until a new dialog appears. On the record page it waits for both
 * tables, switches to the same access server's records, and pulls a second page with
 * SmartRefreshLayout's autoLoadMore. The tables helper returns every TableView on the page in
 * layout order.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.ip.view.widget.IPLocationTextView;
import com.zenlanex.ipexplore.ip.view.widget.fixedtable.TableView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * From the start, a 秒拨 address's risk list leads to its dial-up records, and the table of the
 * same access server's records pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MaoboDetailActivityTest {

    private static final String PHONE = "13800001308";

    @Before
    public void setUp() {
        // The extra name passed with the phone is what the risk flow below needs in order to
        // appear.
        StandIn.signIn(PHONE, "IP_RISK");
    }

    @Test
    public void riskListOpensPagedRecords() {
        StandIn.launch();
        Activity home = StandIn.next();
        View screen = home.getWindow().getDecorView();
        StandIn.lookUp(home, "192.0.2.200");
        StandIn.waitUntil("the result", () -> StandIn.find(screen, "192.0.2.200") != null);
        // The first view with id tvDenger is taken as the risk count.
        IPLocationTextView risks = StandIn.findAll(screen, IPLocationTextView.class, v -> v.getId() == R.id.tvDenger).get(0);
        // The risk count is drawn once the look-up's risks arrive; the touch hits it from then on.
        Dialog before = ShadowDialog.getLatestDialog();
        // One bitmap the size of the screen is reused for every redraw, so that drawing runs
        // without a real display.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        StandIn.waitUntil("the risks drawn", () -> {
            screen.draw(frame);
            long now = SystemClock.uptimeMillis();
            // The touch goes to the view's top-right corner, at (width - 1, 1); touches made
            // before the risks arrive open nothing, and polling simply tries again.
            risks.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, risks.getWidth() - 1, 1, 0));
            return ShadowDialog.getLatestDialog() != before;
        });
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitUntil("the risk list", () -> StandIn.find(list, "秒拨详情") != null);
        StandIn.tap(StandIn.find(list, "秒拨详情"));
        Activity detail = StandIn.next();
        View page = detail.getWindow().getDecorView();
        StandIn.waitUntil("the records", () -> StandIn.find(page, "192.0.2.200被用于秒拨的记录") != null
                && tables(page).size() == 2 && tables(page).get(0).getSize() > 2);
        StandIn.tap(StandIn.find(page, "同BAS秒拨IP"));
        // The access server's table starts with 20 rows and grows to 40 after one more page, so a
        // page here is 20 rows.
        StandIn.waitUntil("the first page of the access server's records", () -> tables(page).get(1).getSize() == 20);
        // Index 1 is taken as the refresh layout of the second table, matching
        // tables(page).get(1).
        SmartRefreshLayout pull = StandIn.findAll(page, SmartRefreshLayout.class, v -> true).get(1);
        // SmartRefreshLayout accepts autoLoadMore only while idle, so the layout must be back in
        // RefreshState.None for the call to return true.
        StandIn.waitUntil("the refresh to settle", () -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoLoadMore());
        StandIn.waitUntil("the second page", () -> tables(page).get(1).getSize() == 40);
    }

    private static List<TableView> tables(View page) {
        return StandIn.findAll(page, TableView.class, v -> true);
    }

}
