/*
 * Checks the analytics in the home bottom sheet after a look-up, under the default 90-day range, a
 * 720-day range and a custom range. The first test compares the bar totals under the two ranges.
 * It also asks the server for the WiFi counts and checks that the pie shows the same names and
 * sum. The second test drives the custom date picker through its two ordering errors and then a
 * valid range. weekTotal and pieTotal add up chart entries, and both return 0 until data arrives,
 * so they work as wait conditions.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanex.chartlib.charting.data.BarDataSet;
import com.zenlanex.chartlib.charting.charts.PieChart;
import com.zenlanex.chartlib.charting.data.BarEntry;
import com.zenlanex.chartlib.charting.data.PieDataSet;
import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.view.widget.HomeBarChartView;
import com.zenlanex.ipexplore.ip.view.widget.wheelview.WheelView;
import com.zenlanex.netrequest.catchs.TokenStore;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * After a look-up from the start, the bottom sheet shows the stand-in's devices, ports,
 * domains, ASN and WiFi names; the "时间" entry's range reloads them for that range.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBottomSheetViewTest {

    private static final String PHONE = "13800001306";

    @Before
    public void setUp() {
        // Only the names passed here are granted; APP_IP_HOT is not among them, which the check
        // for the heat loading text relies on.
        StandIn.signIn(PHONE, "IP_DEVICE", "IP_RISK", "APP_IP_WIFI", "IP_LEATED_GEO",
                "IP_PORT", "IP_DOMAIN", "APP_IP_DISTRIBUTION");
    }

    @Test
    public void showsAnalyticsForChosenRange() throws Exception {
        Activity home = lookUp("198.51.100.10");
        View screen = home.getWindow().getDecorView();
        StandIn.waitUntil("the analytics", () -> StandIn.find(screen, "www.shop.example.com") != null
                && StandIn.find(screen, "443") != null && StandIn.find(screen, "AS64500 EXAMPLE-CLOUD-HZ") != null
                && weekTotal(screen) > 0);
        assertNotNull(StandIn.find(screen, "时间范围：近90天"));
        // Without the heat permission, no heat data is requested, so its loading text must never
        // appear.
        assertNull("no heat layer: nothing loads", StandIn.find(screen, "热力数据加载中…"));
        // The 90-day total is kept as the baseline for the wider range.
        float days90 = weekTotal(screen);

        View ranges = openRanges(screen);
        StandIn.tap(StandIn.find(ranges, "近 720 天"));
        StandIn.tap(StandIn.find(ranges, "确定"));
        StandIn.waitUntil("the 720-day analytics", () -> StandIn.find(screen, "时间范围：近720天") != null
                && weekTotal(screen) > 3 * days90);

        // The WiFi pie: the names the stand-in sees behind a leased line, counted over the chosen range.
        JSONObject wifi = topWifi("198.51.100.210", 720);
        StandIn.lookUp(home, "198.51.100.210");
        View pie = screen.findViewById(R.id.pieWifi);
        StandIn.waitUntil("the WiFi pie", () -> pieTotal(pie) > 0);
        float total = 0;
        for (Iterator<String> names = wifi.keys(); names.hasNext(); ) {
            String name = names.next();
            assertNotNull(name, StandIn.find(pie, name));
            total += wifi.getInt(name);
        }
        // Each name from the server must be on the pie, and the sums must be equal with zero
        // tolerance.
        assertEquals(total, pieTotal(pie), 0);
    }

    @Test
    public void customRangeNeedsOrderedDates() {
        View screen = lookUp("198.51.100.10").getWindow().getDecorView();
        StandIn.waitUntil("the analytics", () -> weekTotal(screen) > 0);
        View ranges = openRanges(screen);
        StandIn.tap(StandIn.find(ranges, "自定义"));
        ranges.findViewById(R.id.tv_time_end).performClick();
        // Picking an end date before any start date is refused with a toast.
        pickDate(0);
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());

        ranges.findViewById(R.id.tv_time_start).performClick();
        pickDate(-1);
        ranges.findViewById(R.id.tv_time_end).performClick();
        // A start one year back and an end two years back put the end first, which is refused as
        // well.
        pickDate(-2);
        assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());
        // The picker is still the latest dialog, and today's date as the end makes the range
        // valid.
        pickDate(0);
        Calendar today = Calendar.getInstance();
        // The expected label runs from the same day last year to today; Calendar months count from
        // 0, so 1 is added, and day and month are zero-padded.
        String range = String.format(Locale.ROOT, "(%d/%02d/%02d~%d/%02d/%02d)", today.get(Calendar.YEAR) - 1,
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        StandIn.tap(StandIn.find(ranges, "确定"));
        StandIn.waitUntil("the custom range", () -> StandIn.find(screen, "时间范围：" + range) != null);
    }

    private static Activity lookUp(String ip) {
        StandIn.launch();
        Activity home = StandIn.next();
        StandIn.lookUp(home, ip);
        return home;
    }

    /** What the stand-in counts for this IP over the last days, asked for as the signed-in user. */
    private static JSONObject topWifi(String ip, int days) throws Exception {
        LocalDate today = LocalDate.now();
        // LocalDate prints as yyyy-MM-dd, giving start = today minus days and end = today; the
        // session token is sent as the app would send it.
        Request request = new Request.Builder().url(StandIn.server().url() + "ip/topWifi?ip=" + ip
                + "&start=" + today.minusDays(days) + "&end=" + today).header("Authorization", TokenStore.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // "data" is read as an object from WiFi name to count, which the caller iterates.
            return new JSONObject(response.body().string()).getJSONObject("data");
        }
    }

    private static float pieTotal(View pie) {
        float total = 0;
        // Only a PieChart that already has data counts, and none yet yields a total of 0, so the
        // wait goes on.
        PieChart chart = StandIn.findAll(pie, PieChart.class, c -> c.getData() != null).stream().findFirst().orElse(null);
        if (chart != null) {
            for (PieEntry entry : ((PieDataSet) chart.getData().getDataSets().get(0)).getEntries()) total += entry.getY();
        }
        return total;
    }

    private static View openRanges(View screen) {
        StandIn.tap(StandIn.find(screen, "时间"));
        View ranges = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitUntil("the ranges", () -> StandIn.find(ranges, "近 720 天") != null);
        return ranges;
    }

    /** In the open date picker: the same day this many years from today's year. */
    private static void pickDate(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = picker.findViewById(R.id.wheel_year);
        // After the oversized index, getCurrentItem gives the position the wheel actually holds,
        // and the offset is applied from there, so -1 is the year before.
        year.setCurrentItem(Integer.MAX_VALUE);
        year.setCurrentItem(year.getCurrentItem() + years);
        picker.findViewById(R.id.tv_submit).performClick();
    }

    /** Devices the bar charts count over the range. */
    private static float weekTotal(View view) {
        float total = 0;
        // Every HomeBarChartView in the tree adds all entries of all its data sets, and the
        // recursion below reaches charts nested at any depth.
        if (view instanceof HomeBarChartView && ((HomeBarChartView) view).getData() != null) {
            for (BarDataSet set : ((HomeBarChartView) view).getData().getDataSets()) {
                for (BarEntry entry : set.getEntries()) total += entry.getY();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) total += weekTotal(((ViewGroup) view).getChildAt(i));
        }
        return total;
    }
}
