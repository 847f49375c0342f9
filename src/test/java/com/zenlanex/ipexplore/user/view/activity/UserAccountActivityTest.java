/*
 * Runs the account screen's purchase flow against the ApiServer. It covers package prices, a bad
 * then a good promotion code, an order shown unpaid and then paid, a coupon picked from its
 * dialog, and the valid subscriptions. A second test follows the WeChat result path, where a
 * success from WeChat is checked with the server before history opens. wechatAnswers starts
 * WXPayEntryActivity, hands it a PayResp and taps the result dialog's button.
 */
package com.zenlanex.ipexplore.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserAccountActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before each test, so each test uses the server that pointAppAtServer returns.
        server = StandIn.pointAppAtServer();
    }

    /** Packages and prices, promotion code (bad and good), coupon, an order that stays unpaid until paid, then history and subscriptions. */
    @Test
    public void buyPackageWithPromotionCode() {
        String phone = "13800001501";
        // The code multiplies the price by 0.8: 299.00 × 0.8 = 239.20, a cut of 59.80 shown as
        // 59.8元.
        server.addPromotionCode("LAB80", "lab", "0.8");
        StandIn.signIn(phone);
        server.addCoupon(phone, "T90", "0.9", "九折券", System.currentTimeMillis() + 86_400_000L, "");
        Activity account = StandIn.fromDrawer("我的账户");
        StandIn.waitUntil("packages", () -> PayFlow.shows(account, "年度会员") && PayFlow.shows(account, "2999.00"));
        TextView price = account.findViewById(R.id.tvNeedPay);
        // The first package, at 299.00, is selected before any code is entered.
        StandIn.waitUntil("the first package's price", () -> "299.00".equals(price.getText().toString()));

        EditText code = account.findViewById(R.id.et_discount_code);
        code.setText("NOPE");
        account.findViewById(R.id.btn_check_discount).performClick();
        StandIn.waitUntil("the server's message", () -> PayFlow.shows(account, "优惠码无效"));
        // A refused code leaves the price unchanged.
        assertEquals("299.00", price.getText().toString());

        code.setText("LAB80");
        account.findViewById(R.id.btn_check_discount).performClick();
        StandIn.waitUntil("the new price", () -> "239.20".equals(price.getText().toString()));
        assertTrue(PayFlow.shows(account, "优惠码已减59.8元"));

        String order = PayFlow.buy(account, server, phone, "月度会员");
        PayFlow.click(account, "购买记录");
        Activity history = StandIn.next();
        // The order is bought but not yet marked paid.
        StandIn.waitUntil("the unpaid order", () -> PayFlow.shows(history, "未支付"));
        assertTrue(PayFlow.shows(history, "月度会员(¥239.20)"));

        server.markOrderPaid(order);
        // History is opened again as a new activity so that it reads the new status.
        PayFlow.click(account, "购买记录");
        Activity paid = StandIn.next();
        StandIn.waitUntil("the paid order", () -> PayFlow.shows(paid, "已支付"));

        server.markOrderPaid(PayFlow.buy(account, server, phone, "年度会员"));
        // Reopened from the drawer, so the price starts again from 299.00 without the promotion
        // code.
        Activity again = StandIn.fromDrawer("我的账户");
        // With a coupon: a tap on the count of usable coupons opens the picker, which chooses the first; closing it applies it.
        PayFlow.click(again, "1张可用");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitUntil("the coupon", () -> PayFlow.shows(picker, "九折券"));
        StandIn.tap(StandIn.find(picker, "关闭"));
        TextView newPrice = again.findViewById(R.id.tvNeedPay);
        // 299.00 × 0.9 = 269.10: only the coupon applies, not the earlier code.
        StandIn.waitUntil("the coupon's price", () -> "269.10".equals(newPrice.getText().toString()));
        // The two packages bought and paid above, monthly and yearly.
        PayFlow.click(again, "2个套餐");
        Activity valid = StandIn.next();
        StandIn.waitUntil("the subscriptions", () -> PayFlow.shows(valid, "企业版月度会员") && PayFlow.shows(valid, "企业版年度会员"));
    }

    /** WeChat's word that the payment went through is checked with the server: unpaid stays unpaid; once paid, the history opens. */
    @Test
    public void wechatResultIsCheckedWithServer() {
        String phone = "13800001502";
        StandIn.signIn(phone);
        Activity account = StandIn.start(new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class));
        String order = PayFlow.buy(account, server, phone, "月度会员");
        // The user first backs out of WeChat's payment, then pays: the later answer is the one checked.
        PayResp cancelled = new PayResp();
        // The code this test uses for backing out; its dialog offers 我知道了, as wechatAnswers
        // expects.
        cancelled.errCode = -2;
        wechatAnswers(cancelled);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // extData carries the order id, which ties WeChat's answer to the order checked on the
        // server.
        resp.extData = order;

        wechatAnswers(resp);
        // errCode 0 alone is not enough: the order is still unpaid, so a toast reports the
        // server's status.
        StandIn.waitUntil("the server's status", () -> PayFlow.toasted("支付异常，状态码：0"));

        server.markOrderPaid(order);
        // The same success answer, sent after the order is paid, now leads to history.
        wechatAnswers(resp);
        assertEquals(UserAccountPayHistoryActivity.class, StandIn.next().getClass());
    }

    /** WeChat hands its answer to the pay entry screen; the user answers the dialog that follows. */
    private static void wechatAnswers(PayResp resp) {
        // Starts a new entry screen on each call and delivers the answer to it directly.
        WXPayEntryActivity entry = (WXPayEntryActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        entry.onResp(resp);
        // A success shows 查询充值结果 and anything else 我知道了; the wait polls until that button is in
        // the latest dialog that is showing.
        String button = resp.errCode == 0 ? "查询充值结果" : "我知道了";
        StandIn.waitUntil("the pay result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.tap(StandIn.find(dialog.getWindow().getDecorView(), button));
    }
}
