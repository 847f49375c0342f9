package com.zenlanex.ipexplore.user.view.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlanex.ipexplore.StandIn;

/**
 * Steps a user takes on the account screens: reach them from the app's start, find and tap what
 * is shown, buy a package.
 */
final class PayFlow {

    private PayFlow() {
    }

    /** A returning user starts the app and opens the drawer entry with this text. */
    static Activity fromDrawer(String phone, String entry) {
        StandIn.signIn(phone);
        StandIn.launch();
        Activity home = StandIn.next();
        StandIn.waitUntil("the drawer", () -> {
            home.findViewById(com.zenlanex.ipexplore.R.id.iv_user_avatar).performClick();
            return find(home, entry) != null;
        });
        click(home, entry);
        return StandIn.next();
    }

    static boolean shows(Activity a, String text) {
        for (String t : StandIn.visibleTexts(a)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the row it sits in when only the row listens. */
    static void click(Activity a, String text) {
        StandIn.waitUntil(text, () -> find(a, text) != null);
        View v = find(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
