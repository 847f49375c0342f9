/*
 * Drives the purchase screen. It watches the pay view model's selected package group, pay mode,
 * pay entity and discount result, and redraws the price, validity period, discount tag and pay
 * button from them. Pressing pay, or confirming the connect dialog, calls createOrder. The view
 * model's payRequest is then handed to the WeChat SDK, and the WeChat result comes back as JSON
 * through the PayResultReciver listener. That result is shown in one reused PayResultDialog, whose
 * callback dismisses it and, on success, passes the order's extData back to the view model. The
 * full-screen ballLoading overlay is the loading indicator: showMessage turns it on and
 * hideSnackBar turns it off.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.model.NavTarget;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.WxApi;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.utils.ActivityNavigatorKt;
import com.zenlanex.ipexplore.home.view.widget.HomeConnectUsDailog;
import com.zenlanex.ipexplore.user.model.DiscountResultEntity;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.PayEntity;
import com.zenlanex.ipexplore.user.model.PayModeEntity;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.utils.PayResultReciver;
import com.zenlanex.ipexplore.user.view.PayResultDialog;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.jetbrains.annotations.NotNull;

import callback.Callback;
import callback.CallbackUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.binding.UserAccountActivityBinding;

// 支付窗口
public class UserAccountActivity extends BaseMvvmTitleActivity<PayViewModel, UserAccountActivityBinding> {
    /**
     * Created by showPayResultDialog on the first WeChat result and reused after that; it stays
     * null until a result has arrived.
     */
    PayResultDialog payDialog;

    @Override
    protected void initView() {

        // Only confirm does work here, through viewModel.createOrder. Cancel is a no-op, and
        // every other callback is handed to CallbackUtils unchanged.
        HomeConnectUsDailog.Companion.show(viewModel.connectDialog, this, new Callback() {
            @Override
            public void onConfirm() {
                viewModel.createOrder();
            }

            @Override
            public void onResult(Object o) {
                CallbackUtils.onResult(this, o);
            }

            @Override
            public void onStateChanged(Object o, boolean loading) {
                CallbackUtils.onStateChanged(this, o, loading);
            }

            @Override
            public void onMessage(Object tag, String message) {
                CallbackUtils.onMessage(this, tag, message);
            }

            @Override
            public void onStatusCode(int code) {
                CallbackUtils.onStatusCode(this, code);
            }

            @Override
            public void onError(int code) {
                CallbackUtils.onError(this, code);
            }

            @Override
            public void onItemChanged(Object tag, int index) {
                CallbackUtils.onItemChanged(this, tag, index);
            }

            @Override
            public void onCancel() {

            }
        });

        ((UserAccountActivityBinding) binding).titleLayout
                .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, UiUtil.dpToPxInt(15));

        ((UserAccountActivityBinding) binding).backIcon.setOnClickListener((view) -> onBackClick(view));
        // Each change of pay mode, package group or pay entity ends in updateSubmitButton, so the
        // button state follows the latest of the three values.
        viewModel.selectedPayMode.observe(this, (mode) -> onPayModeChanged(mode));
        viewModel.discountResult.observe(this, (disCountResult) -> onDiscountResult(disCountResult));
        viewModel.selectedPackageGroup.observe(this, (group) -> onPackageGroupChanged(group));
        viewModel.selectedPayEntity.observe(this, (payEntity) -> onPayEntityChanged(payEntity));
        // Each signed request the view model posts launches the WeChat client from here; a failure
        // to launch shows a snackbar instead.
        viewModel.payRequest.observe(this, (payReq) -> startWechatPay(payReq));
        ((UserAccountActivityBinding) binding).payButton.setOnClickListener((view) -> onSubmitClick(view));
        ((UserAccountActivityBinding) binding).payHistoryText.setOnClickListener((view) -> openPayHistory(view));
        // Registered through a static call on PayResultReciver; each WeChat payment result reaches
        // this activity here as a JSON string.
        PayResultReciver.setListener((data) -> onWechatPayResult(data));
        // Entries from successLiveData go to onRequestFailed and entries from failLiveData go to
        // onRequestStateChanged; both carry a request key that those methods branch on.
        viewModel.successLiveData.observe(this, (res) -> onRequestFailed(res));
        viewModel.failLiveData.observe(this, (value) -> onRequestStateChanged(value));
        // 拦截点击
        ((UserAccountActivityBinding) binding).ballLoading.setOnClickListener((view) -> ignoreClick(view));
        ((UserAccountActivityBinding) binding).ballLoading.post(() -> hideErrorBar());
        viewModel.paySuccess.observe(this, needOpen -> openPayHistoryIfNeeded(needOpen));

        ((UserAccountActivityBinding) binding).rulesText.setOnClickListener((view) -> openPayWebPage(view));

    }

    /**
     * 打开网页支付页面
     *
     * @param view
     */
    private void openPayWebPage(View view) {
        ActivityNavigatorKt.openUrl(this, NavTarget.LAB_PAY_WEB, "", true);
    }

    private void openPayHistoryIfNeeded(Boolean needOpen) {
        // needOpen is unboxed here, so a null value posted to paySuccess would throw.
        if (needOpen) {
            PageNavigator.startPage(this, PageNavigator.Page.PAY_HISTORY);
        }
    }

    private static void ignoreClick(View view) {

    }

    /**
     * Appends the current epoch milliseconds; a null input yields only the milliseconds, not the
     * text null followed by them.
     */
    private static String appendTimestamp(String value) {
        if (value == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return value + System.currentTimeMillis();
        }
    }

    private void hideErrorBar() {
        ((UserAccountActivityBinding) binding).ballLoading.setVisibility(View.GONE);
    }

    /**
     * Reacts to loading flags keyed by request name. The order status wait clears the overlay when
     * it ends, the discount code check shows the overlay while it runs and clears it afterwards,
     * and order creation only shows it when it starts. Keys not matched here are ignored, and a
     * null key throws at the first equals call.
     */
    private void onRequestStateChanged(KeyValueHolder<OptionItem> holder) {
        OptionItem state = holder.getValue();
        if (holder.getKey().equals("order/statusWait")) {
            if (!state.isChecked()) {
                hideSnackBar();
            }
        }
        if ("check/discount/code".equals(holder.getKey())) {
            if (state.isChecked()) {
                showMessage("优惠码验证中");
            } else {
                hideSnackBar();
            }
        }
        if (holder.getKey().equals("order_create")) {
            if (state.isChecked()) {
                showMessage("正在创建订单");
            }
        }

    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        return false;
    }

    /**
     * The button starts disabled with a price of 0; updateSubmitButton enables it once a group, a
     * mode and a pay entity are all present.
     */
    @Override
    protected void initData() {
        ((UserAccountActivityBinding) binding).payButton.setEnabled(false);
        ((UserAccountActivityBinding) binding).needPayText.setText("0");

    }

    @Override
    protected UserAccountActivityBinding createBinding() {
        // Registers this activity with the WeChat API each time the binding is created.
        WxApi.register(this);
        return UserAccountActivityBinding.inflate(getLayoutInflater());
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View btn) {
        viewModel.createOrder();
    }

    private void openPayHistory(View view) {
        PageNavigator.startPage(this, PageNavigator.Page.PAY_HISTORY);
    }

    private void onWechatPayResult(String data) {
        // The JSON is mapped onto the SDK's PayResp fields, and the discount code card is cleared
        // before the result is shown.
        PayResp resp = JSON.parseObject(data, PayResp.class);
        ((UserAccountActivityBinding) binding).discountCodeCard.reset();
        showPayResultDialog(resp);
    }

    /**
     * The dialog and its listener are built only once. Later results only call showResult on the
     * same instance, and the listener gets the result that the dialog shows.
     */
    void showPayResultDialog(PayResp resp) {
        if (payDialog == null) {
            payDialog = new PayResultDialog(this);
            payDialog.setListener(new Callback<PayResp>() {
                @Override
                public void onResult(PayResp payResp) {
                    handlePayResult(payResp);
                }

                @Override
                public void onConfirm() {
                    CallbackUtils.onConfirm(this);
                }

                @Override
                public void onStateChanged(Object o, boolean loading) {
                    CallbackUtils.onStateChanged(this, o, loading);
                }

                @Override
                public void onStatusCode(int code) {
                    CallbackUtils.onStatusCode(this, code);
                }

                @Override
                public void onError(int code) {
                    CallbackUtils.onError(this, code);
                }

                @Override
                public void onCancel() {
                    CallbackUtils.onCancel(this);
                }

                @Override
                public void onMessage(Object tag, String message) {
                    CallbackUtils.onMessage(this, tag, message);
                }

                @Override
                public void onItemChanged(Object tag, int index) {
                    CallbackUtils.onItemChanged(this, tag, index);
                }
            });
        }

        payDialog.showResult(resp);
        if (!payDialog.isShowing()) {
            payDialog.show();
        }

    }

    // payResp 为对话框当前显示的支付结果
    private void handlePayResult(PayResp payResp) {
        //关闭界面
        if (payResp.errCode != 0) {
            payDialog.dismiss();
        }
        // On success, the order status is queried with the result's extData.
        if (payResp.errCode == 0) {
            showMessage("充值结果查询中");
            viewModel.cancelOrder(payResp.extData);
            // statusWaiting is read right after the call; when it is true, the overlay that was
            // just shown is hidden again at once.
            if (viewModel.statusWaiting) {
                hideSnackBar();
            }
            payDialog.dismiss();
        }

    }

    @Override
    protected void hideSnackBar() {
        ((UserAccountActivityBinding) binding).ballLoading.setVisibility(View.GONE);
    }

    @Override
    protected void showMessage(@NotNull String message) {
        ((UserAccountActivityBinding) binding).ballView.startAnimations();
        ((UserAccountActivityBinding) binding).ballLoading.setVisibility(View.VISIBLE);
        ((UserAccountActivityBinding) binding).loadingMsgText.setText(message);
    }

    /**
     * Handles entries from successLiveData. The overlay is hidden in every case, and the value's
     * text is shown as a snackbar, except under the discount code check key, which stays silent.
     */
    private void onRequestFailed(KeyValueHolder<SettingData> response) {
        // 请求失败
        hideSnackBar();
        SettingData error = response.getValue();
        if ("check/discount/code".equals(response.getKey())) {
            // 优惠码验证失败
            return;
        }
        showSnackBar(error.getValue());

    }

    private void onDiscountResult(DiscountResultEntity value) {
        // 优惠码使用
        hideSnackBar();
        ((UserAccountActivityBinding) binding).needPayText.setText(value.getRealDisplayPrice());
        // The tag appears only when a promotion code or a coupon type is present. When both are
        // set, the coupon wording wins, because the template is overwritten.
        if (StringUtils.isNotEmpty(value.getPromotionCode()) || StringUtils.isNotEmpty(value.getCouponTypeId())) {
            // 使用优惠码，给一个提示
            double offset = value.getMarketPrice() - value.getRealPrice();
            // Prices are in hundredths of a yuan. For example, market 9900 and real 8400 give an
            // offset of 1500, which divided by 100 is 15 and is shown as 优惠码已减15元.
            java.math.BigDecimal v3 = new java.math.BigDecimal(offset).divide(new java.math.BigDecimal(100));
            String price = formatPrice(v3);

            String template = "优惠码已减%s元";
            if (StringUtils.isNotEmpty(value.getCouponTypeId())) {
                template = "优惠券已减%s元";
            }
            ((UserAccountActivityBinding) binding).discountTagText.setText(String.format(template, price));
            ((UserAccountActivityBinding) binding).discountTagText.setVisibility(View.VISIBLE);
        } else {
            ((UserAccountActivityBinding) binding).discountTagText.setVisibility(View.GONE);
        }
        ((UserAccountActivityBinding) binding).payButton.setText("确认协议并支付");
        updateSubmitButton();
    }

    /**
     * RoundingMode.UNNECESSARY never rounds: an input with more decimals than places throws
     * ArithmeticException. For example, 12.5 with two places becomes 12.50, whose double is 12.5.
     */
    private double roundToScale(String value, int places) {
        java.math.BigDecimal bigDecimal = new java.math.BigDecimal(value);
        java.math.BigDecimal roundedValue = bigDecimal.setScale(places, RoundingMode.UNNECESSARY);
        return roundedValue.doubleValue();
    }

    /**
     * Whole amounts print without decimals and others go through roundToScale; a null value gives
     * an empty string. intValue truncates, so the comparison matches only whole values: 15 gives
     * "15", and 12.5 compares unequal to 12 and gives "12.5", since the double drops the trailing
     * zero.
     */
    private String formatPrice(java.math.BigDecimal value) {
        if ("".equals(value) || value == null) {
            return "";
        }
        java.math.BigDecimal v2 = new java.math.BigDecimal(value.intValue());
        // 整数金额不显示小数
        if (v2.compareTo(value) == 0) {
            return String.valueOf(value.intValue());
        } else {
            return String.valueOf(roundToScale(value.toString(), 2));
        }
    }

    /**
     * 选中的套餐组发生了改变
     *
     * @param group
     */
    private void onPackageGroupChanged(PackageGroup group) {
        // 显示专业版但不显示商业版时隐藏，其他情况下显示
        UserEntity userEntity = AppPrefs.getUserDetail();
        // The stored user detail is dereferenced directly, so it must exist whenever a group is
        // selected.
        if (userEntity.getShowPerfissional() && !userEntity.getShowBusinessPart()) {
            ((UserAccountActivityBinding) binding).payCard.setVisibility(View.GONE);
        } else {
            ((UserAccountActivityBinding) binding).payCard.setVisibility(View.VISIBLE);
        }

        // A null group leaves the texts untouched but still updates the button. A group with
        // packages resets the price to 0 until a discount result arrives. A group without packages
        // blanks the period, shows -- and a not-available label with the group's name.
        if (group != null) {
            if (group.getPackages() != null && group.getPackages().size() > 0) {
                ((UserAccountActivityBinding) binding).needPayText.setText("0");
                ((UserAccountActivityBinding) binding).payButton.setText("确认协议并支付");
            } else {
                ((UserAccountActivityBinding) binding).periodText.setText("");
                ((UserAccountActivityBinding) binding).needPayText.setText("--");
                ((UserAccountActivityBinding) binding).payButton.setText(String.format("%s暂无法购买", group.getName()));
            }
        }

        updateSubmitButton();
    }

    private void onPayEntityChanged(PayEntity payEntity) {
        updateSubmitButton();
    }

    private void onPayModeChanged(PayModeEntity newMode) {
        // The current group decides the layout; when it is null, only the button update runs.
        PackageGroup value = viewModel.selectedPackageGroup.getValue();
        if (value != null) {
            if (value.getPackages() != null && value.getPackages().size() > 0) {
                String code = ((UserAccountActivityBinding) binding).discountCodeCard.getPromotionCode();
                // When a code has been entered, the check/discount/code flag is saved as true
                // before applyPromotion runs with that code.
                if (StringUtils.isNotEmpty(code)) {
                    viewModel.saveFlag("check/discount/code", true);
                }
                String text = "";
                java.math.BigDecimal periodDecimal = new java.math.BigDecimal(newMode.getPeriod());

                // The period is in days and is split into 365-day years: 400 gives 1 and 35, shown
                // as 有效期1年35天; 730 gives 有效期2年; 30 gives 有效期30天.
                java.math.BigDecimal[] div = periodDecimal.divideAndRemainder(new java.math.BigDecimal(365));
                if (div[0].doubleValue() > 0) {
                    if (div[1].doubleValue() > 0) {
                        text = String.format("有效期%s年%s天", div[0], div[1]);
                    } else {
                        text = String.format("有效期%s年", div[0]);
                    }
                } else {
                    text = String.format("有效期%s天", newMode.getPeriod());
                }
                ((UserAccountActivityBinding) binding).periodText.setText(text);
                // Re-prices with the new mode's id and the current code, which may be empty.
                viewModel.applyPromotion(String.valueOf(newMode.getId()), code, true, "");
            } else {
                ((UserAccountActivityBinding) binding).periodText.setText("");
                ((UserAccountActivityBinding) binding).needPayText.setText("--");
                ((UserAccountActivityBinding) binding).payButton.setText(String.format("%s暂无法购买", value.getName()));
            }
        }
        updateSubmitButton();
    }

    /**
     * The button is enabled only when the group has at least one package and both a pay mode and a
     * pay entity are selected; if any of these is missing, it is disabled.
     */
    private void updateSubmitButton() {
        PackageGroup packageGroup = viewModel.selectedPackageGroup.getValue();
        PayModeEntity modeEntity = viewModel.selectedPayMode.getValue();
        PayEntity payEntity = viewModel.selectedPayEntity.getValue();

        if (packageGroup != null && packageGroup.getPackages() != null && packageGroup.getPackages().size() > 0
                && modeEntity != null && payEntity != null) {
            ((UserAccountActivityBinding) binding).payButton.setEnabled(true);
        } else {
            ((UserAccountActivityBinding) binding).payButton.setEnabled(false);
        }
    }

    /**
     * 发送第三方支付
     *
     * @param data
     */
    private void startWechatPay(PayReq data) {
        // The overlay from order creation is cleared before the SDK call. Any exception from
        // sendRequest is reported as a snackbar asking the user to check that WeChat is installed.
        hideSnackBar();

        try {
            WxApi.sendRequest(data);
        } catch (Exception e) {
            showSnackBar("唤起微信支付失败，请检查是否安装微信");
        }

    }

}
