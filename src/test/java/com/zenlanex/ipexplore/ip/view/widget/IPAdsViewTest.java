/*
 * Registers one ad on the server, then checks after a look-up that the ad card becomes visible and
 * that tapping it opens a web screen which loads the ad's page URL.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zenlanex.ads.AdsView;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a look-up from the start, the ad card shows the stand-in's ad; a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class IPAdsViewTest {

    private static final String PHONE = "13800001327";

    @Test
    public void showsAdAndOpensItsUrl() {
        StandIn.signIn(PHONE, "APP_ADVERTISING_SPACE");
        String page = StandIn.server().url() + "ad/page-1";
        // The ad's image and target page are both on the test server; the target page is what the
        // web screen must load.
        StandIn.server().addAd("ad-1", StandIn.server().url() + "ad/image-1.png", page);

        StandIn.launch();
        Activity home = StandIn.next();
        StandIn.lookUp(home, "192.0.2.27");
        AdsView ad = home.findViewById(R.id.ad_view);
        // isShown is true only when the view and all its ancestors are visible, so the ad has to
        // be on screen and not merely loaded.
        StandIn.waitUntil("the ad", () -> ad.isShown());

        StandIn.tap(ad);
        Activity web = StandIn.next();
        StandIn.waitUntil("the ad page", () -> page.equals(loaded(web)));
    }

    private static String loaded(Activity page) {
        // The shadow records the last URL the WebView was asked to load, which is enough to check
        // the target without any network.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
