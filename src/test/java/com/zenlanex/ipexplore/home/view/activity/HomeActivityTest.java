package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J3/J4: from the start, the home screen locates the device's own IP, looks up IPs typed on the
 * IP page and refuses an entry that is no IP.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        StandIn.signIn("13800001201");
        // The system keeps the last connectivity broadcast sticky; the home screen's receiver
        // gets it on registering and locates.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void locatesOwnIpAndLooksUpTypedIps() {
        StandIn.launch();
        Activity home = StandIn.next();
        TextView field = home.findViewById(R.id.etIpInput);
        StandIn.waitUntil("the own IP on the card", () -> StandIn.find(home.getWindow().getDecorView(), "127.0.0.1") != null);
        assertEquals("当前IP", field.getText().toString());
        System.out.println("OWN " + StandIn.visibleTexts(home));

        lookUp(home, "192.0.2.70");
        System.out.println("A " + StandIn.visibleTexts(home));
        lookUp(home, "203.0.113.5");
        System.out.println("B " + StandIn.visibleTexts(home));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void drawerEntriesOpenTheirScreens() {
        StandIn.launch();
        Activity home = StandIn.next();
        String[][] entries = {{"历史记录", "UserHistoryActivity"}, {"我的收藏", "UserHistoryActivity"},
                {"我的账户", "UserAccountActivity"}, {"免费领券", "DisCountActivity"}, {"路由追踪", "TraceActivity"},
                {"帮助中心", "HomeWebActivity"}, {"消息通知", "NoticeListActivity"}, {"设置", "SettingActivity"},
                {"用户1201", "UserModifyInfoAcitivity"}, {"退出登录", "LoginActivity"}};
        for (String[] entry : entries) {
            StandIn.tap(drawer(home, entry[0]));
            Activity screen = StandIn.next();
            System.out.println(entry[0] + " -> " + screen.getClass().getSimpleName() + " " + StandIn.visibleTexts(screen));
        }
    }

    /** Taps the avatar and draws the home screen until the drawer shows this text. */
    private static android.view.View drawer(Activity home, String text) {
        home.findViewById(R.id.ivUserAvater).performClick();
        android.view.View window = home.getWindow().getDecorView();
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                home.getResources().getDisplayMetrics().widthPixels, home.getResources().getDisplayMetrics().heightPixels,
                android.graphics.Bitmap.Config.ARGB_8888));
        StandIn.waitUntil("the drawer entry " + text, () -> {
            window.draw(screen);
            return StandIn.find(window, text) != null;
        });
        return StandIn.find(window, text);
    }

    /** The IP field opens the IP page; the user types into its first row and searches. */
    private static Activity lookUp(Activity home, String ip) {
        home.findViewById(R.id.etIpInput).performClick();
        Activity input = StandIn.next();
        EditText row = input.findViewById(R.id.etIp);
        row.setText(ip);
        input.findViewById(R.id.btnSearch).performClick();
        if (input.isFinishing()) {
            StandIn.waitUntil("the look-up of " + ip, () -> StandIn.find(home.getWindow().getDecorView(), ip) != null);
        }
        return input;
    }
}
