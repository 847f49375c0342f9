/*
 * Takes one signed-in user through the notice flow. It covers the home drawer's badge and the
 * notice list with each row's read state. It checks that opening a notice marks it read on the
 * server and in the list, that the mark-all button works and that the badge clears on return. It
 * ends with a notice and a coupon pushed over a socket, each opening a DisCountNoticeDialog. Each
 * step waits on the ApiServer or the view tree, and ParcelledStarts makes every activity start
 * rebuild its extras from a Parcel.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.view.widget.DisCountNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.Arrays;

import standin.ApiServer;

/**
 * The shadow covers every start in this class, so each screen receives extras read back from a
 * Parcel, not the caller's objects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoticeListActivityTest.ParcelledStarts.class)
public class NoticeListActivityTest {
    private static final String PHONE = "13800000014";

    @Test
    public void noticesAreListedReadAndPushed() {
        ApiServer server = StandIn.pointAppAtServer();
        StandIn.signIn(PHONE);
        server.grantPermissions(PHONE, "APP_USER_COUPON");
        // The body holds inline HTML spans; the detail check below expects only their text,
        // 今晚维护一小时, without tags.
        server.addNotice(PHONE, "维护通知", "今晚<span style=\"color:#ff0000\">维护</span>一小时");
        // This notice stays unread until the mark-all step, which separates reading one notice
        // from reading all of them.
        server.addNotice(PHONE, "新功能", "批量查询<span style=\"background-color:rgb(0,128,0);color:rgb(255,255,255)\">上线</span>");
        ActivityController<HomeActivity> home = openHome();

        // drawerEntry finds the entry's text; its parent is the row that also holds the
        // account_new badge.
        View entry = (View) StandIn.drawerEntry(home.get(), "消息通知").getParent();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.account_new).getVisibility());
        StandIn.tap(entry);
        // Moves home to stopped, as leaving it for the list would, so that restart().resume()
        // later replays its return to the foreground.
        home.pause().stop();
        Activity list = StandIn.next();
        View window = list.getWindow().getDecorView();
        // Waits rather than asserting because the list fills from the server after it opens.
        StandIn.waitUntil("both notices", () -> StandIn.find(window, "维护通知") != null && StandIn.find(window, "新功能") != null);
        assertEquals(Arrays.asList("未读", "未读"), Arrays.asList(state(window, "维护通知"), state(window, "新功能")));

        StandIn.tap(StandIn.find(window, "维护通知"));
        Activity detail = StandIn.next();
        assertTrue(StandIn.visibleTexts(detail).contains("今晚维护一小时"));
        // Opening the detail alone must send the read mark: one of the two notices is left unread.
        StandIn.waitUntil("read on the server", () -> server.unreadNotices(PHONE) == 1);
        detail.finish();
        // The row changes only after the detail finishes, so the list has to update on return.
        StandIn.waitUntil("read in the list", () -> "已读".equals(state(window, "维护通知")));
        assertEquals("未读", state(window, "新功能"));

        // the list's own refresh has to end first (its header back at rest)
        StandIn.waitUntil("refresh ended", () -> StandIn.find(window, "下拉刷新") != null);
        // 一键已读 must leave the server with zero unread notices and flip the remaining row.
        StandIn.tap(StandIn.find(window, "一键已读"));
        StandIn.waitUntil("all read", () -> server.unreadNotices(PHONE) == 0 && "已读".equals(state(window, "新功能")));
        list.finish();

        // Back on home the unread count is asked again and the badge goes.
        home.restart().resume();
        // Waits for the stored unread flag to clear first, then looks the entry up again on the
        // resumed activity.
        StandIn.waitUntil("the count asked again", () -> !AppPrefs.hasUnreadNotice());
        View again = (View) StandIn.drawerEntry(home.get(), "消息通知").getParent();
        StandIn.waitUntil("badge cleared", () -> again.findViewById(R.id.account_new).getVisibility() == View.GONE);

        // A push can only reach the app over its open notice socket, so one open socket is awaited
        // before the notice is added.
        StandIn.waitUntil("notice socket", () -> server.openSockets(PHONE) == 1);
        server.addNotice(PHONE, "限时优惠", "会员八折");
        Activity popup = StandIn.next();
        assertTrue(popup instanceof DisCountNoticeDialog);
        assertTrue(StandIn.visibleTexts(popup).containsAll(Arrays.asList("限时优惠", "会员八折")));

        // A coupon (type 1) shows as an image popup to users the coupon permission is granted to.
        StandIn.tap(StandIn.find(popup.getWindow().getDecorView(), "我知道了"));
        // The image URL is on the same server, so the popup loads its picture from there.
        server.pushDiscount(PHONE, server.url() + "coupon.jpg");
        Activity coupon = StandIn.next();
        assertTrue(coupon instanceof DisCountNoticeDialog);
        // An image coupon shows the fl_image frame and hides the text frame fl_txt.
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.fl_image).getVisibility());
        assertEquals(View.GONE, coupon.findViewById(R.id.fl_txt).getVisibility());
    }

    /** Home from the launcher, kept as a controller to leave it and come back as the system would. */
    private static ActivityController<HomeActivity> openHome() {
        // The home intent is caught from the application's shadow and built into a controller, so
        // the test drives its lifecycle itself.
        StandIn.launch();
        // A one-slot array lets the lambda below hand the captured intent back out.
        Intent[] next = new Intent[1];
        StandIn.waitUntil("home", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
    }

    /** Starts pass the intent through a parcel as the system does: the screen started gets copies of the extras. */
    @Implements(Instrumentation.class)
    public static class ParcelledStarts extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            // Writes the whole intent into a parcel, reads it back and swaps in the read-back
            // extras, so the started screen holds copies.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start; without this, createFromParcel would begin reading after the
            // written data.
            parcel.setDataPosition(0);
            intent.replaceExtras(Intent.CREATOR.createFromParcel(parcel).getExtras());
            // Returns the parcel to the pool once the copy is made.
            parcel.recycle();
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /**
     * Finds the row through the title's parent; tv_notice_red holds the 未读 or 已读 label that the
     * assertions compare.
     */
    private static String state(View window, String title) {
        View row = (View) StandIn.find(window, title).getParent();
        return ((TextView) row.findViewById(R.id.tv_notice_red)).getText().toString();
    }
}
