/*
 * Boots the app under Robolectric against an ApiServer and prints each screen it reaches: first
 * the activity's simple name, then its visible texts, indented.
 */
package com.zenlanex.ipexplore;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/**
 * Starts the app in its host (README: "Start the app"): the API stand-in server, BaseApplication
 * under Robolectric, the launcher activity, and then each screen the app goes on to, printing
 * what each shows. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // The app is pointed at the server before launch, so the launcher screen's first requests
        // already go there.
        ApiServer server = StandIn.pointAppAtServer();
        System.out.println("API stand-in server: " + server.url());
        Activity screen = StandIn.launch();
        print(screen);
        // The system property screens counts the printed activities, the launched one included:
        // the default 2 prints the launcher screen plus one more, and 1 or less prints only the
        // launcher screen.
        int screens = Integer.getInteger("screens", 2);
        for (int i = 1; i < screens; i++) {
            screen = StandIn.next();
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : StandIn.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
    }
}
