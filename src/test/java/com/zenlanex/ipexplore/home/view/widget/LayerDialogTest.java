/*
 * Checks the "图层" picker after a look-up: one style choice must set a custom style file on the
 * MapView, and two heat choices must put a heat layer on the BaiduMap. The second heat choice must
 * replace the first. pickLayer opens the picker dialog and taps a title once it is shown. field
 * reads private fields by reflection, since neither the style path nor the heat list is read any
 * other way here.
 */
package com.zenlanex.ipexplore.home.view.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * From the start, after a look-up, the "图层" entry restyles the map with the chosen style's
 * asset and draws the IP's GPS points, then the users' movements, as a heat layer.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerDialogTest {

    private static final String PHONE = "13800001307";

    @Before
    public void setUp() {
        // The extra names passed with the phone are what the heat layer choices need.
        StandIn.signIn(PHONE, "APP_IP_HOT", "IP_USER_ACTIVITY");
    }

    @Test
    public void switchesStyleAndHeatLayer() throws Exception {
        StandIn.launch();
        Activity home = StandIn.next();
        View screen = home.getWindow().getDecorView();
        StandIn.lookUp(home, "192.0.2.10");
        // The 图层 entry may appear later than the result, so the wait covers both.
        StandIn.waitUntil("the result", () -> StandIn.find(screen, "192.0.2.10") != null && StandIn.find(screen, "图层") != null);
        MapView map = home.findViewById(R.id.mapView);

        pickLayer(screen, "绿野仙踪");
        // customStylePath stays null until a style is applied, so a non-null value shows the
        // choice took effect.
        StandIn.waitUntil("the style", () -> field(map, "customStylePath") != null);
        File style = new File((String) field(map, "customStylePath"));
        // The file must have exactly this name and a length above zero, which shows the asset was
        // written out as a file the map can read.
        assertTrue(style.getName(), style.getName().equals("081e6d594545b73aa0733c09a4509c45.sty") && style.length() > 0);
        assertTrue((Boolean) field(map, "customStyleEnabled"));

        pickLayer(screen, "IP GPS热力");
        StandIn.waitUntil("the GPS heat layer", () -> !((List<?>) field(map.getMap(), "heatMaps")).isEmpty());
        // The GPS layer object is kept so that the next step can test by identity whether it was
        // replaced.
        Object gps = ((List<?>) field(map.getMap(), "heatMaps")).get(0);

        pickLayer(screen, "IP 用户去向");
        StandIn.waitUntil("the trail heat layer", () -> {
            List<?> heatMaps = (List<?>) field(map.getMap(), "heatMaps");
            // A non-empty list that no longer holds the GPS object means the trail layer replaced
            // it instead of being added next to it.
            return !heatMaps.isEmpty() && !heatMaps.contains(gps);
        });
    }

    private static void pickLayer(View screen, String title) {
        StandIn.tap(StandIn.find(screen, "图层"));
        // The picker just opened is the latest dialog, and its titles may load later, hence the
        // wait for the title.
        View layers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitUntil(title, () -> StandIn.find(layers, title) != null);
        StandIn.tap(StandIn.find(layers, title));
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses; a
            // missing field surfaces as an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
