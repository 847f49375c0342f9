/*
 * Walks the route-trace flow: the toolbar field opens the target input, the start-point picker
 * selects NODE, and the start button closes the input. Each closing screen's result is handed back
 * to its caller by returnResult, so the steps in traceFrom must keep this order. The first test
 * opens the screen from the drawer, traces an address and checks the hop texts, plus the BaiduMap
 * markers read through reflection and a route line. The other tests resolve a domain before
 * tracing and check that an invalid address and an unresolvable name are refused.
 */
package com.zenlanex.ipexplore.trace.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.android.material.textfield.TextInputLayout;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * From the trace screen through the target input and the start-point picker to the hops a
 * remote node of the stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceActivityTest {

    /**
     * The picker's label; the hop list shows the start point as "深圳 (云服务)", without the "ipv4"
     * part.
     */
    private static final String NODE = "深圳 (云服务 ipv4)";

    @Before
    public void setUp() {
        StandIn.pointAppAtServer();
        StandIn.signIn("13800001301");
    }

    @Test
    public void tracesIpThroughNodeAndDrawsRoute() throws Exception {
        Activity trace = StandIn.fromDrawer("路由追踪");
        assertEquals(TraceActivity.class, trace.getClass());
        traceFrom(trace, "203.0.113.130");
        // The finish line names the target, so a match means this trace is done, not merely
        // started.
        StandIn.waitUntil("the trace to finish", () -> find(trace, "已完成追踪路由 203.0.113.130") != null);
        // The joined texts also serve as the failure message, so a failed assertion shows every
        // visible line.
        String hops = String.join("\n", StandIn.visibleTexts(trace));
        assertTrue(hops, hops.contains("发起点：深圳 (云服务)"));
        assertTrue(hops, hops.contains("198.51.100.12 "));
        assertTrue(hops, hops.contains("跳数1\u2002(中国 广东 深圳 云服务)"));
        assertTrue(hops, hops.contains("跳数3\u2002(中国 江苏 南京 电信)"));
        assertTrue(hops, hops.contains("跳数4\u2002(中国 江苏 南京 电信)") && hops.contains("(目标地址)"));
        // Each marker drops in a second after it is added and comes to rest on its place.
        List<String> places = new ArrayList<>();
        // Markers move while they settle, so positions are re-read on every poll, and the list is
        // cleared first so stale positions from an earlier poll cannot match.
        StandIn.waitUntil("the markers at the hops' places", () -> {
            places.clear();
            for (Object overlay : overlays(trace)) {
                if (overlay instanceof Marker) {
                    places.add(((Marker) overlay).getPosition().latitude + "," + ((Marker) overlay).getPosition().longitude);
                }
            }
            return places.contains("22.5431,114.0579") && places.contains("32.0603,118.7969");
        });
        // More overlays than markers means at least one non-marker overlay, which is taken as the
        // route line.
        assertTrue("a route line", overlays(trace).size() > places.size());
    }

    @Test
    public void resolvesDomainBeforeTracing() {
        Activity trace = openTrace();
        traceFrom(trace, "shop.example.com");
        // A domain target finishes with its resolved address in parentheses.
        StandIn.waitUntil("the trace to finish", () -> find(trace, "已完成追踪路由 shop.example.com (198.51.100.10)") != null);
        assertNotNull(find(trace, "(目标地址)"));
    }

    @Test
    public void refusesInvalidTargets() {
        Activity trace = openTrace();
        trace.findViewById(R.id.etIpInput).performClick();
        Activity input = StandIn.next();
        TextInputLayout field = input.findViewById(R.id.et_input_trace);
        // Checked on start: the message comes up and the screen stays.
        field.getEditText().setText("300.1.2.3");
        input.findViewById(R.id.btn_trace_start).performClick();
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        // The toast text is read from the TextView inside the toast's view.
        assertEquals("请输入合法的IPv4，IPv6或域名", ((TextView) find(ShadowToast.getLatestToast().getView(), TextView.class)).getText().toString());
        assertFalse(input.isFinishing());
        // Checked before picking a start point: the field shows the error and no picker opens.
        field.getEditText().setText("no-such-name.example.net");
        input.findViewById(R.id.et_start_station).performClick();
        StandIn.waitUntil("the look-up error", () -> "没有解析到该域名下的ip".equals(String.valueOf(field.getError())));
        // Null here means the failed lookup started no picker.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the drawer's "路由追踪" calls (the first test goes through the drawer itself). */
    private static Activity openTrace() {
        // openTrace needs an Activity to start from, so a bare one is built and set up just for
        // the call.
        ActivityNavigatorKt.openTrace(Robolectric.buildActivity(Activity.class).setup().get());
        return StandIn.next();
    }

    /** Toolbar → target input → start-point picker (NODE) → start. */
    private static void traceFrom(Activity trace, String target) {
        trace.findViewById(R.id.etIpInput).performClick();
        Activity input = StandIn.next();
        ((TextInputLayout) input.findViewById(R.id.et_input_trace)).getEditText().setText(target);
        input.findViewById(R.id.et_start_station).performClick();
        Activity points = StandIn.next();
        StandIn.waitUntil("the trace nodes", () -> find(points, NODE) != null);
        StandIn.tap(find(points, NODE));
        StandIn.tap(find(points, "确认"));
        // The picker has finished after "确认", and its result must reach the input screen before
        // the start button is pressed.
        returnResult(points, input);
        input.findViewById(R.id.btn_trace_start).performClick();
        StandIn.waitUntil("the input to close", input::isFinishing);
        returnResult(input, trace);
    }

    /**
     * from must already be finishing. Its result code and data are delivered to `to`, with from's
     * own intent used to match the request that started it.
     */
    private static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        ShadowActivity s = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /**
     * BaiduMap exposes no overlay list, so its private "overlays" field is read by reflection; a
     * missing field or denied access ends the test with an IllegalStateException.
     */
    private static List<?> overlays(Activity trace) {
        try {
            MapView map = find(trace.getWindow().getDecorView(), MapView.class);
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return (List<?>) overlays.get(map.getMap());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first TextView whose text contains the string, or null if none does.
     */
    private static View find(Activity activity, String text) {
        List<TextView> found = StandIn.findAll(activity.getWindow().getDecorView(), TextView.class, v -> v.getText().toString().contains(text));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Returns the first view of the type under root; if there is none, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        return StandIn.findAll(root, type, v -> true).get(0);
    }
}
