package com.zenlanex.ipexplore.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.home.view.widget.DisCountNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    private static final String PHONE = "13800000014";

    @Test
    public void noticesAreListedReadAndPushed() {
        ApiServer server = StandIn.pointAppAtServer();
        StandIn.signIn(PHONE);
        server.addNotice(PHONE, "维护通知", "今晚<span style=\"color:#ff0000\">维护</span>一小时");
        server.addNotice(PHONE, "新功能", "批量查询上线");
        ActivityController<HomeActivity> home = HomeScreen.open(PHONE);
        StandIn.waitUntil("notice socket", () -> server.openSockets(PHONE) == 1);

        View entry = HomeScreen.drawerItem(home.get(), "消息通知");
        assertEquals(View.VISIBLE, entry.findViewById(R.id.account_new).getVisibility());
        entry.performClick();
        home.pause().stop();
        Activity list = StandIn.next();
        RecyclerView rows = list.findViewById(R.id.notice_list);
        StandIn.waitUntil("both notices", () -> HomeScreen.row(rows, R.id.tv_notice_title, "维护通知") != null
                && HomeScreen.row(rows, R.id.tv_notice_title, "新功能") != null);

        HomeScreen.row(rows, R.id.tv_notice_title, "维护通知").performClick();
        Activity detail = StandIn.next();
        assertTrue(StandIn.visibleTexts(detail).contains("今晚维护一小时"));
        StandIn.waitUntil("read on the server", () -> server.unreadNotices(PHONE) == 1);
        detail.finish();
        list.finish();

        // Coming back to home asks for the unread count again: one is left.
        home.restart().resume();
        list = openList(home.get());
        RecyclerView again = list.findViewById(R.id.notice_list);
        StandIn.waitUntil("states from the server", () -> "已读".equals(state(again, "维护通知")) && "未读".equals(state(again, "新功能")));

        ((TextView) list.findViewById(R.id.iv_right_titlebar)).performClick();
        StandIn.waitUntil("all read", () -> "已读".equals(state(again, "新功能")));
        list.finish();
        home.restart().resume();
        StandIn.waitUntil("badge cleared", () -> HomeScreen.drawerItem(home.get(), "消息通知")
                .findViewById(R.id.account_new).getVisibility() == View.GONE);

        server.addNotice(PHONE, "限时优惠", "会员八折");
        Activity popup = StandIn.next();
        assertTrue(popup instanceof DisCountNoticeDialog);
        assertTrue(StandIn.visibleTexts(popup).containsAll(java.util.Arrays.asList("限时优惠", "会员八折")));
    }

    private static Activity openList(Activity home) {
        View entry = HomeScreen.drawerItem(home, "消息通知");
        entry.performClick();
        return StandIn.next();
    }

    private static String state(RecyclerView rows, String title) {
        View row = HomeScreen.row(rows, R.id.tv_notice_title, title);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_notice_red)).getText().toString();
    }
}
