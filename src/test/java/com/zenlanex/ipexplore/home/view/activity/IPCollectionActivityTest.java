/*
 * Drives the collection flow through the home screen, with every step waiting on a visible
 * condition because look-ups and saves finish asynchronously. collect saves the current card
 * through the collection page and hands that page's result back to home by hand. list opens a
 * drawer entry's list, reads its visible texts and closes it again, so home is the current screen
 * before the next step. The test collects two look-ups, un-collects one from the card, replays a
 * history entry and then clears the history.
 */
package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * From the start, the user collects two looked-up IPs with remarks, sees them in 我的收藏,
 * un-collects one from the card, re-runs a look-up from 历史记录 and clears the history.
 */
@RunWith(RobolectricTestRunner.class)
public class IPCollectionActivityTest {

    @Before
    public void setUp() {
        // The test treats the first activity after launch as the home screen, so a signed-in phone
        // has to be in place first.
        StandIn.signIn("13800001401");
        // A sticky broadcast is also delivered to receivers registered later, so screens that
        // listen for connectivity still get it whenever they register during the test.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void collectsIpsAndUsesHistory() {
        StandIn.launch();
        Activity home = StandIn.next();
        // The remark view is found once and reused: every look-up redraws the same card, so each
        // wait below reads what the card shows now.
        TextView remark = home.findViewById(R.id.tvCollectionDesc);
        StandIn.lookUp(home, "192.0.2.70");
        HomeActivityTest.assertCard(home, "192.0.2.70", "中国 北京", "联通", 39.9042, 116.4074);
        collect(home, "北京办公室");
        // Waiting for the remark proves the saved result reached home and the card was refreshed
        // before the next look-up replaces it.
        StandIn.waitUntil("the remark on the card", () -> "北京办公室".equals(remark.getText().toString()));
        StandIn.lookUp(home, "203.0.113.5");
        HomeActivityTest.assertCard(home, "203.0.113.5", "日本 東京都 東京", "Example Broadband", 35.6762, 139.6503);
        collect(home, "东京节点");
        StandIn.waitUntil("the remark on the card", () -> "东京节点".equals(remark.getText().toString()));

        List<String> listed = list(home, "我的收藏");
        // containsAll ignores order, so the check holds however the collection list sorts its
        // rows.
        assertTrue(listed.toString(), listed.containsAll(List.of("192.0.2.70", "北京办公室", "203.0.113.5", "东京节点")));

        // The star of a collected IP un-collects it.
        home.findViewById(R.id.ivCollection).performClick();
        StandIn.waitUntil("the remark to go", () -> !remark.isShown());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        listed = list(home, "我的收藏");
        assertTrue(listed.toString(), listed.contains("192.0.2.70") && !listed.contains("203.0.113.5"));

        // A tap on an earlier look-up runs it again on the home screen, remark included.
        StandIn.tap(StandIn.drawerEntry(home, "历史记录"));
        Activity history = StandIn.next();
        // History rows load asynchronously, so the wait for one known address comes before any
        // visible text is read.
        StandIn.waitUntil("the history", () -> StandIn.find(history.getWindow().getDecorView(), "192.0.2.70") != null);
        assertTrue(StandIn.visibleTexts(history).contains("203.0.113.5"));
        StandIn.tap(StandIn.find(history.getWindow().getDecorView(), "192.0.2.70"));
        StandIn.waitUntil("the history to close", history::isFinishing);
        HomeActivityTest.assertCard(home, "192.0.2.70", "中国 北京", "联通", 39.9042, 116.4074);
        StandIn.waitUntil("the remark on the card", () -> "北京办公室".equals(remark.getText().toString()));

        StandIn.tap(StandIn.drawerEntry(home, "历史记录"));
        Activity cleared = StandIn.next();
        StandIn.waitUntil("the history", () -> StandIn.find(cleared.getWindow().getDecorView(), "192.0.2.70") != null);
        StandIn.tap(StandIn.find(cleared.getWindow().getDecorView(), "清除"));
        // Both halves are needed: the empty marker alone could pass while old rows are still on
        // screen.
        StandIn.waitUntil("the history to empty", () -> StandIn.find(cleared.getWindow().getDecorView(), "暂无数据") != null
                && StandIn.find(cleared.getWindow().getDecorView(), "192.0.2.70") == null);
        // The cleared screen is closed so that list opens a new history screen, which shows the
        // clearing held and was not only removed from the old view.
        cleared.finish();
        assertTrue(list(home, "历史记录").contains("暂无数据"));
    }

    /** The card's star opens the collection page; the user writes the remark and saves. */
    private static void collect(Activity home, String remark) {
        // On an IP that is not collected, the star opens the collection page, which StandIn.next
        // returns.
        home.findViewById(R.id.ivCollection).performClick();
        Activity page = StandIn.next();
        ((EditText) page.findViewById(R.id.etDesc)).setText(remark);
        page.findViewById(R.id.tvSubmit).performClick();
        // Saving is asynchronous, and the page finishes only once the save is done.
        StandIn.waitUntil("the collection to be saved", page::isFinishing);
        ShadowActivity s = shadowOf(page);
        // Robolectric does not pass results between activities by itself; receiveResult gives home
        // the page's result code and intent as onActivityResult would, and the remark waits in the
        // test depend on it.
        shadowOf(home).receiveResult(page.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /** The texts of the list the drawer entry opens, once loaded; the list is closed again. */
    private static List<String> list(Activity home, String entry) {
        StandIn.tap(StandIn.drawerEntry(home, entry));
        Activity list = StandIn.next();
        RecyclerView items = list.findViewById(R.id.ipList);
        // Either rows appear or the empty marker shows, so an empty list such as cleared history
        // still ends the wait.
        StandIn.waitUntil("the list", () -> items.getChildCount() > 0 || StandIn.find(items.getRootView(), "暂无数据") != null);
        List<String> texts = StandIn.visibleTexts(list);
        // Closing the list here brings home back to the front for the next drawer tap.
        list.finish();
        return texts;
    }
}
