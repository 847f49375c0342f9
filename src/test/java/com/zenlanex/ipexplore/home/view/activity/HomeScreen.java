package com.zenlanex.ipexplore.home.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Home reached from the launcher by a returning user, kept as a controller so that a test can
 * leave it for another screen and come back to it the way the system would.
 */
public final class HomeScreen {
    private HomeScreen() {
    }

    public static ActivityController<HomeActivity> open(String phone) {
        // Frames run only as the clock moves: home's endless loading animations would otherwise
        // keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
        StandIn.signIn(phone);
        StandIn.launch();
        Intent[] next = new Intent[1];
        StandIn.waitUntil("home to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
    }

    /** Opens the drawer from the avatar and returns the menu row with this title. */
    public static View drawerItem(Activity home, String title) {
        home.findViewById(R.id.viewToolbar).findViewById(R.id.ivUserAvater).performClick();
        RecyclerView menu = home.findViewById(R.id.homeMenuList);
        View[] row = new View[1];
        StandIn.waitUntil("drawer row " + title, () -> (row[0] = row(menu, R.id.tvTitle, title)) != null);
        return row[0];
    }

    /** The list row whose text view with this id shows this text. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
