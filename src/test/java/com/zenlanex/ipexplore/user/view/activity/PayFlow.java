/*
 * Drives the account screens from tests the way a user would: views are found by shown text or
 * hint under the activity's decor view, waited for with StandIn.waitUntil, then tapped or filled.
 * buy links the screen to ApiServer by comparing the phone's last order number before and after
 * paying.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import standin.ApiServer;

/** Steps a user takes on the account screens: find and tap what is shown, buy a package. */
final class PayFlow {

    private PayFlow() {
    }

    /** Chooses the package shown under this name, pays, and returns the order's number once the server has it. */
    static String buy(Activity account, ApiServer server, String phone, String packageName) {
        // Taken before any tap so a new order can be told from one left by an earlier purchase;
        // null when the phone has none yet.
        String before = server.lastOrderNumber(phone);
        click(account, packageName);
        StandIn.waitUntil("the pay button", () -> account.findViewById(R.id.btn_pay).isEnabled());
        account.findViewById(R.id.btn_pay).performClick();
        // Both checks are needed: the number must exist and differ from the earlier one, and a
        // null before never equals it.
        StandIn.waitUntil("an order", () -> server.lastOrderNumber(phone) != null && !server.lastOrderNumber(phone).equals(before));
        return server.lastOrderNumber(phone);
    }

    /** Types into the field that shows this hint. */
    static void type(Activity a, String hint, String text) {
        StandIn.findAll(a.getWindow().getDecorView(), EditText.class, e -> hint.equals(String.valueOf(e.getHint()))).get(0).setText(text);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** A visible text containing this one. */
    static boolean shows(View v, String text) {
        return v != null && !StandIn.findAll(v, TextView.class, t -> String.valueOf(t.getText()).contains(text)).isEmpty();
    }

    /** The last toast shows a text containing this one. */
    static boolean toasted(String text) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && shows(toast.getView(), text);
    }

    /** Waits for the text to show, then taps it. */
    static void click(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // The view is looked up again after the wait rather than kept from the check.
        StandIn.waitUntil(text, () -> StandIn.find(root, text) != null);
        StandIn.tap(StandIn.find(root, text));
    }
}
