/*
 * Tests invoicing from paid orders. It covers choosing orders and checking their total, the form's
 * required tax number, and the history with its e-mail and orders. It then checks the preview
 * image once the server issues the invoice, the refusals for no order or too small a total, and
 * filling the form from a company suggestion. Orders are bought through PayFlow.buy and marked
 * paid on the ApiServer. chooseSpecialInvoice switches the form's type wheel before typing, and
 * the first and third tests use it.
 */
package com.zenlanex.ipexplore.user.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;

import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.user.view.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    /**
     * Two paid orders are invoiced as an electronic special invoice; a missing tax number is
     * refused; history lists the invoice, its e-mail and its orders; once issued, its image opens.
     */
    @Test
    public void invoiceTwoPaidOrders() {
        ApiServer server = StandIn.pointAppAtServer();
        String phone = "13800001901";
        StandIn.signIn(phone);
        Activity account = StandIn.fromDrawer("我的账户");
        // buy returns the order's id, which the server then marks paid.
        server.markOrderPaid(PayFlow.buy(account, server, phone, "月度会员"));
        server.markOrderPaid(PayFlow.buy(account, server, phone, "年度会员"));

        PayFlow.click(account, "购买记录");
        Activity history = StandIn.next();
        PayFlow.click(history, "开具发票");
        Activity orders = StandIn.next();
        PayFlow.click(orders, "企业版月度会员(¥299.00)");
        PayFlow.click(orders, "企业版年度会员(¥2999.00)");
        // 299.00 + 2999.00 = 3298, expected once both orders are ticked.
        StandIn.waitUntil("the total", () -> PayFlow.shows(orders, "3298"));
        PayFlow.click(orders, "现在开票");
        Activity form = StandIn.next();
        chooseSpecialInvoice(form);

        PayFlow.type(form, "请输入公司名称", "实验室科技有限公司");
        PayFlow.type(form, "请输入开户银行（选填）", "示例银行杭州分行");
        PayFlow.type(form, "请输入银行账号（选填）", "6222000000000001");
        PayFlow.type(form, "请输入注册地址（选填）", "杭州市西湖区");
        PayFlow.type(form, "请输入注册电话（选填）", "057100000001");
        PayFlow.type(form, "请输入收件人姓名", "张三");
        PayFlow.type(form, "请输入接收发票的邮箱", "zhang@lab.com");
        PayFlow.click(form, "提交申请");
        // Every other field is already filled, so the refusal can only concern the tax number.
        StandIn.waitUntil("the refusal", () -> PayFlow.toasted("请输入税号"));

        PayFlow.type(form, "请输入纳税人识别号", "91110000MA00000001");
        PayFlow.click(form, "提交申请");
        Activity result = StandIn.next();
        PayFlow.click(result, "开票记录");
        Activity invoices = StandIn.next();
        // The invoice row shows its order count and the 3298 total.
        StandIn.waitUntil("the invoice", () -> PayFlow.shows(invoices, "2 个订单") && PayFlow.shows(invoices, "3298"));
        PayFlow.click(invoices, "2 个订单");
        Activity detail = StandIn.next();
        StandIn.waitUntil("the e-mail", () -> PayFlow.shows(detail, "电子邮箱") && PayFlow.shows(detail, "zhang@lab.com"));
        // The invoice was requested with an e-mail, and no postal address line may show.
        assertFalse(PayFlow.shows(detail, "邮寄地址"));
        PayFlow.click(detail, "含 2 个订单");
        Activity invoiced = StandIn.next();
        StandIn.waitUntil("its orders", () -> PayFlow.shows(invoiced, "月度会员") && PayFlow.shows(invoiced, "年度会员"));
        // assertSame on the class, so a subclass would not pass.
        assertSame(InvoiceOrderActivity.class, invoiced.getClass());

        // Issues the invoice on the server, then walks the screens again so each one loads the new
        // state.
        server.issueInvoices(phone);
        // history is still open from earlier, so its 开具发票 entry can be clicked again.
        PayFlow.click(history, "开具发票");
        PayFlow.click(StandIn.next(), "开票历史");
        PayFlow.click(StandIn.next(), "2 个订单");
        PayFlow.click(StandIn.next(), "已开票");
        Activity preview = StandIn.next();
        assertSame(InvoicePreviewActivity.class, preview.getClass());
        // the served image, not the 96px placeholder
        StandIn.waitUntil("the invoice's image", () -> StandIn.findAll(preview.getWindow().getDecorView(), ImageView.class,
                image -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable().getIntrinsicWidth() > 96).size() == 1);
    }

    /** Choosing no order, or orders under the invoice minimum (100 yuan in a release build), opens no form. */
    @Test
    public void refusesWithoutEnoughAmount() {
        ApiServer server = StandIn.pointAppAtServer();
        String phone = "13800001902";
        // A 0.3 code: 299.00 × 0.3 = 89.70, which is below the 100.0 minimum checked later.
        server.addPromotionCode("LAB30", "lab", "0.3");
        StandIn.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        Activity account = StandIn.start(new Intent(app, UserAccountActivity.class));
        ((EditText) account.findViewById(R.id.et_discount_code)).setText("LAB30");
        account.findViewById(R.id.btn_check_discount).performClick();
        StandIn.waitUntil("the new price", () -> "89.70".equals(((TextView) account.findViewById(R.id.tvNeedPay)).getText().toString()));
        server.markOrderPaid(PayFlow.buy(account, server, phone, "月度会员"));

        Activity orders = StandIn.start(new Intent(app, InvoiceActivity.class));
        // Pressed with no order selected.
        PayFlow.click(orders, "现在开票");
        StandIn.waitUntil("the refusal", () -> PayFlow.toasted("请选择一个订单"));
        PayFlow.click(orders, "企业版月度会员(¥89.70)");
        // With the order ticked, the button reads the minimum instead of 现在开票; a total of 89.70 is
        // below 100.0 and refused.
        PayFlow.click(orders, "100.0元起可开票");
        StandIn.waitUntil("the refusal", () -> PayFlow.toasted("总金额不满100.0"));
        // Neither refusal started any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A company picked from the suggestions fills its name, tax number and registered address. */
    @Test
    public void companySuggestionFillsTheForm() {
        ApiServer server = StandIn.pointAppAtServer();
        String phone = "13800001903";
        StandIn.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        server.markOrderPaid(PayFlow.buy(StandIn.start(new Intent(app, UserAccountActivity.class)), server, phone, "月度会员"));
        Activity orders = StandIn.start(new Intent(app, InvoiceActivity.class));
        PayFlow.click(orders, "企业版月度会员(¥299.00)");
        PayFlow.click(orders, "现在开票");
        Activity form = StandIn.next();
        chooseSpecialInvoice(form);

        // A one-slot array lets the wait's lambda hand out the matching suggestion view.
        View[] suggestion = new View[1];
        // A name that no company holds takes the suggestion away; the right name brings it back.
        for (String name : new String[] {"南京示例科技", "没有这个名称的公司", "南京示例科技"}) {
            PayFlow.type(form, "请输入公司名称", name);
            // Holds when the suggestion is found for a name starting with 南京 and absent for any
            // other, so the middle name checks that the list empties.
            StandIn.waitUntil("the suggestions for " + name, () -> shadowOf(app).getLatestPopupWindow() != null
                    && ((suggestion[0] = StandIn.find(shadowOf(app).getLatestPopupWindow().getContentView(), "南京示例科技有限公司")) != null)
                    == name.startsWith("南京"));
        }
        // The view found on the last pass, for the third name.
        StandIn.tap(suggestion[0]);
        StandIn.waitUntil("the registered address", () -> PayFlow.shows(form, "中国 江苏 南京"));
        assertTrue(PayFlow.shows(form, "南京示例科技有限公司"));
    }

    /** Picks the electronic special invoice in the form's type wheel. */
    private static void chooseSpecialInvoice(Activity form) {
        // Taps the current type label to open the wheel dialog; position 1 must give the special
        // invoice, which the label check at the end confirms.
        PayFlow.click(form, "电子增值税普通发票");
        // Taken as the latest dialog, so nothing else may open between the tap and this line.
        Dialog types = ShadowDialog.getLatestDialog();
        ((LoopView) types.findViewById(R.id.wheel_looper)).setCurrentPosition(1);
        types.findViewById(R.id.tvConfirm).performClick();
        StandIn.waitUntil("the special invoice", () -> PayFlow.shows(form, "电子增值税专用发票"));
    }
}
