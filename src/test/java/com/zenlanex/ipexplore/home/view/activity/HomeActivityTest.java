/*
 * Runs the home screen end to end against the ApiServer with a signed-in user. setUp signs in,
 * sets the public address the server reports for the device, and leaves a sticky connectivity
 * broadcast, so the home screen locates itself on start. tearDown takes the screen through pause,
 * stop and destroy. assertCard waits for the ISP line, then checks the IP, the field, the place
 * text and the map centre to within 0.1 degree. The expected places and carriers come from the
 * server's data.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.view.widget.HomeConnectUsDailog;
import com.zenlanex.ipexplore.ip.view.widget.IPLocationTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the start, the home screen locates the device's own IP, looks up IPs
 * typed on the IP page (card and map), refuses an entry that is no IP, offers a subscription once
 * today's look-ups are used, and each drawer entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Returned by the server as the device's address once setUp calls setPublicAddress.
     */
    private static final String OWN_IP = "192.0.2.130";

    /**
     * Kept so tearDown can end it; it stays null when a test fails before the home screen comes
     * up.
     */
    private Activity home;

    @Before
    public void setUp() {
        StandIn.signIn("13800001201");
        // The device reaches the server through a NAT whose address the stand-in's data places.
        StandIn.server().setPublicAddress(OWN_IP);
        // The system keeps the last connectivity broadcast sticky; the home screen's receiver
        // gets it on registering and locates.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The app is closed: the home screen ends, and with it what it registered on the app's buses. */
    @After
    public void tearDown() {
        // Ending the screen by hand unregisters what it registered, so the next test's home screen
        // doesn't share listeners with this one.
        if (home != null) {
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(home);
            system.callActivityOnStop(home);
            system.callActivityOnDestroy(home);
        }
    }

    @Test
    public void locatesOwnIpAndLooksUpTypedIps() {
        StandIn.launch();
        home = StandIn.next();
        TextView field = home.findViewById(R.id.etIpInput);
        TextView cardIp = home.findViewById(R.id.tvIpAddress);
        StandIn.waitUntil("the own IP on the card", () -> OWN_IP.equals(cardIp.getText().toString()));
        // For the own IP the field shows a fixed label instead of the address, which is why the
        // seven-argument assertCard is used.
        assertEquals("当前IP", field.getText().toString());
        assertCard(home, OWN_IP, "中国 上海", "移动", 31.2304, 121.4737, "当前IP");

        // A valid IP closes the IP page before the card is updated.
        assertTrue(StandIn.lookUp(home, "192.0.2.70").isFinishing());
        assertCard(home, "192.0.2.70", "中国 北京", "联通", 39.9042, 116.4074);
        assertTrue(StandIn.lookUp(home, "203.0.113.5").isFinishing());
        assertCard(home, "203.0.113.5", "日本 東京都 東京", "Example Broadband", 35.6762, 139.6503);

        // The IP page checks each row: the wrong one is marked and nothing is looked up.
        Activity input = StandIn.lookUp(home, "300.1.2.3");
        assertFalse(input.isFinishing());
        // String.valueOf turns a null error into "null", so a missing error fails the assertion
        // instead of throwing.
        assertEquals("不是合格的IP地址", String.valueOf(((EditText) input.findViewById(R.id.etIp)).getError()));
        // The field still shows the last accepted look-up.
        assertEquals("203.0.113.5", field.getText().toString());
    }

    @Test
    public void offersSubscriptionOverTheDailyLimit() {
        // Signing in as another user replaces the session stored by setUp, so the limit set here
        // applies to the signed-in user.
        StandIn.signIn("13800001202");
        // The own IP and one look-up are today's two.
        StandIn.server().setDailyLimit("13800001202", 2);
        StandIn.launch();
        home = StandIn.next();
        TextView cardIp = home.findViewById(R.id.tvIpAddress);
        StandIn.waitUntil("the own IP on the card", () -> OWN_IP.equals(cardIp.getText().toString()));
        StandIn.lookUp(home, "192.0.2.70");
        assertCard(home, "192.0.2.70", "中国 北京", "联通", 39.9042, 116.4074);
        StandIn.lookUp(home, "203.0.113.5");
        Dialog[] shown = new Dialog[1];
        StandIn.waitUntil("the limit dialog", () -> (shown[0] = limitDialog()) != null);
        View dialog = shown[0].getWindow().getDecorView();
        assertTrue(String.valueOf(((TextView) dialog.findViewById(R.id.tvContent)).getText()).startsWith("今日查询次数已用完"));
        // The refused third look-up leaves the card on the last accepted IP.
        assertEquals("192.0.2.70", cardIp.getText().toString());
        assertNotNull(StandIn.find(dialog, "明日再查"));
        StandIn.tap(StandIn.find(dialog, "订阅续费"));
        assertEquals("UserAccountActivity", StandIn.next().getClass().getSimpleName());
    }

    /**
     * Returns the first showing HomeConnectUsDailog in the order dialogs were shown, or null if
     * none is showing.
     */
    private static Dialog limitDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof HomeConnectUsDailog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    static void assertCard(Activity home, String ip, String place, String isp, double lat, double lng) {
        assertCard(home, ip, place, isp, lat, lng, ip);
    }

    static void assertCard(Activity home, String ip, String place, String isp, double lat, double lng, String field) {
        // A look-up whose ISP matched the one already shown would end this wait at once, which is
        // why successive IPs here all have different carriers.
        StandIn.waitUntil("the card of " + ip, () -> isp.equals(((TextView) home.findViewById(R.id.tvWifType)).getText().toString()));
        assertEquals(ip, ((TextView) home.findViewById(R.id.tvIpAddress)).getText().toString());
        assertEquals(field, ((TextView) home.findViewById(R.id.etIpInput)).getText().toString());
        assertEquals(place, ((IPLocationTextView) home.findViewById(R.id.tvAddress)).getText());
        // The map moves to the place.
        LatLng at = ((MapView) home.findViewById(R.id.flMap).findViewById(com.zenlanex.baidumap.R.id.mapView)).getMap().getMapStatus().target;
        // A delta of 0.1 degree is about 11 km of latitude.
        assertEquals(lat, at.latitude, 0.1);
        assertEquals(lng, at.longitude, 0.1);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void drawerEntriesOpenTheirScreens() {
        StandIn.launch();
        home = StandIn.next();
        // Each pair holds the row text and the expected activity's simple name. The first two rows
        // open the same UserHistoryActivity, and the logout row comes last.
        String[][] entries = {{"历史记录", "UserHistoryActivity"}, {"我的收藏", "UserHistoryActivity"},
                {"我的账户", "UserAccountActivity"}, {"免费领券", "DisCountActivity"}, {"路由追踪", "TraceActivity"},
                {"帮助中心", "HomeWebActivity"}, {"消息通知", "NoticeListActivity"}, {"设置", "SettingActivity"},
                {"用户1201", "UserModifyInfoAcitivity"}, {"退出登录", "LoginActivity"}};
        for (String[] entry : entries) {
            // The same home screen serves every row, because drawerEntry reopens the drawer each
            // time and the screen opened before is never closed.
            StandIn.tap(StandIn.drawerEntry(home, entry[0]));
            Activity screen = StandIn.next();
            assertEquals(entry[0], entry[1], screen.getClass().getSimpleName());
        }
    }
}
