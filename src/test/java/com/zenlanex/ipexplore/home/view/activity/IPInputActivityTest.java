package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.ip.view.widget.IPV6InputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IPInputActivityTest {

    @Before
    public void setUp() {
        StandIn.pointAppAtServer();
        StandIn.signIn("13800001305");
    }

    @Test
    public void batchGivesOneMarkerEach() throws Exception {
        StandIn.launch();
        Activity home = StandIn.next();
        System.out.println("HOME " + StandIn.visibleTexts(home));
        home.findViewById(R.id.etIpInput).performClick();
        Activity input = StandIn.next();
        System.out.println("INPUT " + StandIn.visibleTexts(input));
        ViewGroup rows = input.findViewById(R.id.llInputip);
        String[] ips = {"192.0.2.10", "192.0.2.70", "192.0.2.130"};
        for (int i = 0; i < ips.length; i++) {
            android.widget.EditText field = rows.getChildAt(i).findViewById(R.id.etIp);
            field.setText(ips[i]);
            field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        }
        System.out.println("rows " + rows.getChildCount());
        StandIn.tap(StandIn.find(input.getWindow().getDecorView(), "查询"));
        assertTrue(input.isFinishing());
        StandIn.waitUntil("markers", () -> { try { System.out.println("OV " + overlays(home)); return markers(home).size() >= 3; } catch (Exception e) { throw new RuntimeException(e); } });
        System.out.println("HOME " + StandIn.visibleTexts(home));
        System.out.println("M " + markers(home));
    }

    private static List<String> markers(Activity home) throws Exception {
        List<String> places = new java.util.ArrayList<>();
        for (Object overlay : overlays(home)) {
            if (overlay instanceof Marker) {
                places.add(((Marker) overlay).getPosition().latitude + "," + ((Marker) overlay).getPosition().longitude);
            }
        }
        return places;
    }

    private static List<?> overlays(Activity home) throws Exception {
        MapView map = mapView(home.getWindow().getDecorView());
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<?>) overlays.get(map.getMap());
    }

    private static MapView mapView(android.view.View view) {
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
