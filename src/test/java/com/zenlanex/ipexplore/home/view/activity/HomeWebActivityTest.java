/*
 * Checks that the help page and each agreement page load the expected URL into their WebView and
 * show their title. The help page and the settings screen are both reached through the drawer
 * after a fresh sign-in.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.app.model.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWebActivityTest {

    /** The help page from the drawer, and the agreement pages from the settings, load their URLs under their titles. */
    @Test
    public void webPagesLoadTheirUrls() {
        StandIn.signIn("13800000021");
        Activity help = StandIn.fromDrawer("帮助中心");
        assertEquals(UrlConfig.IP_LAB_URL + "#/mobile", loaded(help));
        assertTrue(StandIn.visibleTexts(help).contains("帮助说明"));

        // fromDrawer starts again from the launcher, so a second home screen is opened here.
        Activity settings = StandIn.fromDrawer("设置");
        for (NavTarget target : new NavTarget[] {NavTarget.LAB_AGRREMENT, NavTarget.LAB_PRIVICY, NavTarget.LAB_PAY_WEB}) {
            StandIn.tap(StandIn.find(settings.getWindow().getDecorView(), target.getTitle()));
            Activity page = StandIn.next();
            StandIn.waitUntil(target.getTitle(), () -> loaded(page) != null);
            // Each NavTarget supplies its title and a relative URL; the expected URL joins that
            // URL to UrlConfig.resolveBaseUrl().
            assertEquals(UrlConfig.resolveBaseUrl() + target.getUrl(), loaded(page));
            assertTrue(StandIn.visibleTexts(page).contains(target.getTitle()));
        }
    }

    private static String loaded(Activity page) {
        // The WebView's shadow keeps the last URL given to loadUrl and returns null until one is
        // loaded.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
