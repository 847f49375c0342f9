/*
 * Covers the batch-input screen. The first test types three addresses into the input rows and
 * submits them with 查询. It then reads the home map's markers through the markers helper, which
 * uses reflection on BaiduMap's private overlays list, and taps one marker at its projected screen
 * point. The second test puts twelve addresses on the clipboard and pastes them, then checks that
 * only ten rows are kept and that one invalid row keeps the screen open with an error on that
 * field.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * From the start, several typed addresses give one marker each on the home map, and a tapped
 * marker shows its address; the row limit and the address check of the input screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IPInputActivityTest {

    @Before
    public void setUp() {
        StandIn.signIn("13800001305");
    }

    @Test
    public void batchGivesOneMarkerEach() throws Exception {
        StandIn.launch();
        Activity home = StandIn.next();
        // The home input field does not edit in place; a click opens the separate input screen.
        home.findViewById(R.id.etIpInput).performClick();
        Activity input = StandIn.next();
        ViewGroup rows = input.findViewById(R.id.llInputip);
        String[] ips = {"192.0.2.10", "192.0.2.70", "192.0.2.130"};
        for (int i = 0; i < ips.length; i++) {
            // The input screen has to offer at least three rows; address i goes into row i, and
            // the editor action simulates the keyboard's done key after typing.
            EditText field = rows.getChildAt(i).findViewById(R.id.etIp);
            field.setText(ips[i]);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        StandIn.tap(StandIn.find(input.getWindow().getDecorView(), "查询"));
        // With only valid rows, submitting finishes the input screen straight away, and the
        // look-ups then run on home.
        assertTrue(input.isFinishing());
        MapView map = home.findViewById(R.id.mapView);
        // Markers arrive only after the look-ups return, so the wait is for exactly one marker per
        // typed address.
        StandIn.waitUntil("the markers", () -> markers(map).size() == 3);
        List<String> places = new ArrayList<>();
        for (Marker marker : markers(map)) {
            // Rounding makes the check independent of exact coordinates: for example 39.9042,
            // 116.4074 becomes "40,116".
            places.add(Math.round(marker.getPosition().latitude) + "," + Math.round(marker.getPosition().longitude));
        }
        assertTrue(places.toString(), places.contains("23,114") && places.contains("40,116") && places.contains("31,121"));

        // places was filled in the iteration order of markers(map), so the same index picks the
        // right marker from a fresh list, provided the overlays have not changed in between.
        Marker beijing = markers(map).get(places.indexOf("40,116"));
        // The projection turns the marker's geographic position into the pixel where the map draws
        // it, which is where the touch below is aimed.
        Point at = map.getMap().getProjection().toScreenLocation(beijing.getPosition());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag; the
        // point is 2 px above the projected anchor.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        StandIn.waitUntil("the tapped address", () -> StandIn.find(home.getWindow().getDecorView(), "192.0.2.70") != null);
    }

    @Test
    public void limitsRowsAndChecksAddresses() {
        StringBuilder copied = new StringBuilder();
        for (int i = 1; i <= 12; i++) copied.append("192.0.2.").append(i).append(' ');
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", copied));
        // The screen is started on its own, after the clipboard is set, so it finds the addresses
        // already there when it opens.
        Activity input = StandIn.start(new Intent(RuntimeEnvironment.getApplication(), IPInputActivity.class));
        View screen = input.getWindow().getDecorView();
        StandIn.waitUntil("the clipboard notice", () -> StandIn.find(screen.getRootView(), "粘贴") != null);
        StandIn.tap(StandIn.find(screen.getRootView(), "粘贴"));
        ViewGroup rows = input.findViewById(R.id.llInputip);
        // From twelve pasted addresses only ten rows are created, and the notice asserted next
        // states that cap.
        StandIn.waitUntil("the pasted rows", () -> rows.getChildCount() == 10);
        assertNotNull(StandIn.find(screen, "为了较优的展示效果，只会帮您查前10个IP"));

        EditText third = rows.getChildAt(2).findViewById(R.id.etIp);
        // 300 is above 255, the largest value an IPv4 octet can hold, so this row fails the
        // address check.
        third.setText("192.0.2.300");
        StandIn.tap(StandIn.find(screen, "查询"));
        // A failed check keeps the screen open, and the message is set as the field's error rather
        // than shown as a toast.
        assertFalse(input.isFinishing());
        assertEquals("不是合格的IP地址", String.valueOf(third.getError()));
    }

    private static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        try {
            // The marker list is read from BaiduMap's private overlays field; if that field is
            // renamed, the failure surfaces as an AssertionError.
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            for (Object overlay : (List<?>) overlays.get(map.getMap())) {
                // The overlays list can hold other kinds of overlay, and only markers are kept.
                if (overlay instanceof Marker) markers.add((Marker) overlay);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return markers;
    }
}
