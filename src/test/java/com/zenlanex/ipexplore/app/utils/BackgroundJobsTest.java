/*
 * Checks work that has no screen of its own, plus two developer screens, with the app pointed at
 * the ApiServer before each test. One test lets a thread die with an exception and looks for it
 * among the UMCrash reports. The other starts the OAID demo and host-settings screens directly by
 * intent.
 */
package com.zenlanex.ipexplore.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.umeng.umcrash.UMCrash;
import com.zenlanex.baidumap.utils.MapViewHelper;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.view.activity.OaidDemoAcitvity;
import com.zenlanex.ipexplore.login.view.HostSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs with no screen of their own (crash reports, IP and sensor reports) and the two
 * developer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Before
    public void setUp() {
        StandIn.pointAppAtServer();
    }

    @Test
    public void uncaughtExceptionReachesCrashReporting() throws Exception {
        RuntimeException boom = new RuntimeException("boom");
        // Thrown on its own thread so that it reaches the uncaught-exception handler instead of
        // failing the test; join makes the report visible before the check.
        Thread thread = new Thread(() -> {
            throw boom;
        });
        thread.start();
        thread.join();
        // Matched by identity on the same exception object, together with its tag text.
        assertTrue(UMCrash.REPORTS.stream().anyMatch(r -> r.getKey() == boom && "全局异常".equals(r.getValue())));
    }

    @Test
    public void developerScreensOpen() {
        // A fixed ANDROID_ID, which the OAID screen is expected to show as is.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Activity oaid = StandIn.start(new Intent(RuntimeEnvironment.getApplication(), OaidDemoAcitvity.class));
        assertEquals("a1b2c3", ((TextView) oaid.findViewById(R.id.tv_oaid)).getText().toString());

        Activity host = StandIn.start(new Intent(RuntimeEnvironment.getApplication(), HostSettingActivity.class));
        TextView mapHost = host.findViewById(R.id.etMaphost);
        assertEquals("http://map.tiles.example/tile/", mapHost.getText().toString());
        // A host without a scheme must not be stored; the valid one after it replaces the map
        // host.
        mapHost.setText("no-scheme/");
        host.findViewById(R.id.tvMapSave).performClick();
        assertNotEquals("no-scheme/", MapViewHelper.getMapHost());
        mapHost.setText("http://tiles.test/");
        host.findViewById(R.id.tvMapSave).performClick();
        assertEquals("http://tiles.test/", MapViewHelper.getMapHost());
        // Saving closes the screen, and the looper steps let the finishing happen.
        StandIn.waitUntil("every screen closed", host::isFinishing);
    }
}
