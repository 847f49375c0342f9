/*
 * Lets the user apply either a typed promotion code or a coupon picked from a dialog to the chosen
 * package, sharing the activity-scoped PayViewModel with the other account cards. Both paths end
 * in submitDiscount, which calls applyPromotion with a code or a coupon type id. The outcome comes
 * back through the discountError, discountResult and discountListResult observers, which restyle
 * the code field and the coupon row. A code and a coupon exclude each other: typing clears the
 * selected coupon, picking a coupon empties the code field, and applying a code is refused while a
 * coupon is selected. The selected coupon is held in the view model, and refreshSummary redraws
 * the coupon row from it.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.DialogFactory;
import com.zenlanex.ipexplore.app.view.TwoButtonDialog;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.user.model.DiscountError;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.model.DiscountResultEntity;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.PayModeEntity;
import com.zenlanex.ipexplore.user.view.CouponDialog;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.viewmodel.PayViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.DiscountCodeViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠码卡片
 */
public class UserAccountDiscountCodeCard extends LinearLayout {

    private DiscountCodeViewBinding binding;
    private PayViewModel viewModel;
    private CouponDialog dialog;
    /**
     * Kept in a field so that every freshly built CouponDialog gets the same listener, which
     * routes the choice to onCouponSelected.
     */
    private CouponDialog.OnCouponSelectedListener couponCallback = this::onCouponSelected;

    public UserAccountDiscountCodeCard(@NonNull @NotNull Context context) {
        super(context);
        init();
    }

    public UserAccountDiscountCodeCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserAccountDiscountCodeCard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Needs a selected pay mode, because its id is sent as the package id. Callers pass either a
     * code with an empty coupon id or an empty code with a coupon id, and reset passes both empty.
     * With no pay mode nothing is applied; a prompt is stored under the same "check/discount/code"
     * key that the success path flags.
     */
    private void submitDiscount(String code, String couponTypeId) {
        PayModeEntity payModeEntity = viewModel.selectedPayMode.getValue();
        if (payModeEntity != null) {
            String packageId = String.valueOf(payModeEntity.getId());
            viewModel.saveFlag("check/discount/code", true);
            viewModel.applyPromotion(packageId, code, false, couponTypeId);
        } else {
            viewModel.saveKeyValue("check/discount/code", "请选择需要购买的套餐类型");
        }
    }

    /**
     * The cast requires the hosting context to be a UserAccountActivity. ViewModelProvider on that
     * activity returns the PayViewModel instance the sibling cards also use. The observers are
     * bound to the activity's lifecycle, not to this view's.
     */
    private void init() {
        setOrientation(VERTICAL);
        UserAccountActivity activity = (UserAccountActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PayViewModel.class);

        binding = DiscountCodeViewBinding.inflate(LayoutInflater.from(activity), this);

        binding.etDiscountCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the coupon. The setText("") in resetInput gives
                // length 0, so emptying the field while a coupon is being chosen or shown does not
                // drop that coupon.
                if (s != null && s.length() > 0) {
                    clearSelectedCoupon();
                }
            }
        });
        binding.btnCheckDiscount.setOnClickListener(v -> onApplyClick(activity, v));

        binding.rlDiscountSelect.setOnClickListener(this::onClearClick);

        viewModel.discountError.observe(activity, this::onCouponError);
        viewModel.discountListResult.observe(activity, this::onResultChanged);
        viewModel.discountResult.observe(activity, this::onDiscountApplied);
        viewModel.selectedPackageGroup.observe(activity, this::onPackageChanged);
        viewModel.selectedPayMode.observe(activity, this::onPayModeChanged);
    }

    /**
     * Refuses while a coupon is held in the view model. A code that is blank after trimming stores
     * a prompt instead of submitting.
     */
    private void onApplyClick(UserAccountActivity activity, View v) {
        if (viewModel.getSelectedDiscount() != null) {
            Toast.makeText(activity, "优惠券跟优惠码不能同时使用", Toast.LENGTH_SHORT).show();
        } else {
            String code = binding.etDiscountCode.getText().toString().trim();
            if (StringUtils.isNotEmpty(code)) {
                submitDiscount(code, "");
            } else {
                viewModel.saveKeyValue("check/discount/code", "请输入优惠码");
            }
        }
    }

    /**
     * The tag is a Boolean that refreshSummary sets to true. Before the first refresh it is null,
     * so a tap does nothing until the summary has been drawn once.
     */
    private void onClearClick(View v) {
        Object isTicket = binding.rlDiscountSelect.getTag();
        if (isTicket != null && ((boolean) isTicket)) {
            showCodeDialog();
        }
    }

    /**
     * A coupon error empties the code input and marks the coupon row red. A code error drops any
     * selected coupon, re-enables the field and shows the message next to a retry button on a red
     * card.
     */
    private void onCouponError(DiscountError discountError) {
        if (discountError.isCoupon()) {
            resetInput();
            binding.tvCouponError.setText(discountError.getMsg());
            binding.tvCouponError.setVisibility(VISIBLE);
            binding.tvCouponError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.rlDiscountSelect.setBackgroundResource(R.drawable.discount_card_error_bg);
        } else {
            clearSelectedCoupon();
            binding.etDiscountCode.setEnabled(true);
            binding.tvCodeError.setVisibility(VISIBLE);
            // The trailing full-width comma makes the message run on into the retry button's text.
            String msg = String.format("%s，", discountError.getMsg());
            binding.tvCodeError.setText(msg);
            binding.tvCodeError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.btnCheckDiscount.setText("点我重试");
            binding.btnCheckDiscount.setVisibility(View.VISIBLE);
            binding.cardDiscountCode.setBackgroundResource(R.drawable.discount_card_error_bg);
        }
    }

    /**
     * The argument is not used: refreshSummary reads discountListResult from the view model
     * itself.
     */
    private void onResultChanged(DiscountResult discountResult) {
        refreshSummary();
    }

    /**
     * A promotion code wins over a coupon type id. When both are empty and isChange is set, both
     * the coupon and the code input are cleared.
     */
    private void onDiscountApplied(DiscountResultEntity discountResultEntity) {
        if (StringUtils.isNotEmpty(discountResultEntity.getPromotionCode())) {
            binding.tvCodeError.setVisibility(VISIBLE);
            binding.tvCodeError.setText("已成功使用折扣");
            binding.tvCodeError.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009900));
            binding.btnCheckDiscount.setVisibility(GONE);
            binding.etDiscountCode.setEnabled(false);
            binding.cardDiscountCode.setBackgroundResource(R.drawable.discount_card_success_bg);
        } else if (StringUtils.isNotEmpty(discountResultEntity.getCouponTypeId())) {
            binding.tvCouponError.setText("已成功使用优惠券，");
            binding.tvCouponError.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009900));
            binding.tvCouponError.setVisibility(VISIBLE);
            binding.tvCodeError.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009900));
            binding.rlDiscountSelect.setBackgroundResource(R.drawable.discount_card_success_bg);
        } else if (discountResultEntity.isChange()) {
            clearSelectedCoupon();
            resetInput();
        }
    }

    //套餐改变了
    private void onPackageChanged(PackageGroup packageGroup) {
        // Depends only on the user flags stored in AppPrefs, not on the group passed in. The card
        // is hidden only when the professional flag is set and the business-part flag is not.
        UserEntity entity = AppPrefs.getUserDetail();
        if (entity.getShowPerfissional() && !entity.getShowBusinessPart()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    //支付方式改变了
    private void onPayModeChanged(PayModeEntity payModeEntity) {
        // Appending "" turns the numeric id into the string that queryOrders takes.
        viewModel.queryOrders(true, payModeEntity.getId() + "");
    }

    /**
     * A null entity clears the selection: couponTypeId stays empty and the code input is left as
     * it is. refreshSummary runs after setSelectedDiscount so the row shows the new choice before
     * the discount is resubmitted.
     */
    private void onCouponSelected(DiscountItemEntity couponEntity) {
        String couponTypeId = "";
        if (couponEntity != null) {
            resetInput();
            couponTypeId = couponEntity.getCouponTypeId();
        }

        viewModel.setSelectedDiscount(couponEntity);
        refreshSummary();
        submitDiscount("", couponTypeId);
    }

    private void resetInput() {
        binding.etDiscountCode.setEnabled(true);
        binding.etDiscountCode.setText("");
        binding.tvCodeError.setVisibility(GONE);
        binding.btnCheckDiscount.setText("使用优惠码");
        binding.btnCheckDiscount.setVisibility(VISIBLE);
        binding.cardDiscountCode.setBackgroundColor(Color.WHITE);
    }

    private void clearSelectedCoupon() {
        viewModel.setSelectedDiscount(null);
        refreshSummary();
    }

    /**
     * Three looks are possible. With a selected coupon, its content is shown in the primary colour
     * at 12. With no selection and a total of, say, 3, "3张可用" is shown in white at 10 on the tag
     * background with 6 padding on each side. Otherwise a grey "暂无可用" is shown at 12. Text size is
     * in sp and padding in px.
     */
    private void refreshSummary() {
        DiscountItemEntity selectedDiscount = viewModel.getSelectedDiscount();
        final int tagDrawableId;
        final String text;
        final int textColor;
        final float textSize;
        final int padding;
        if (selectedDiscount == null) {
            DiscountResult discountList = viewModel.discountListResult.getValue();
            if (discountList != null && discountList.getTotal() > 0) {
                textColor = Color.WHITE;
                tagDrawableId = R.drawable.bg_discount_user_size;
                text = String.format("%s张可用", discountList.getTotal());
                textSize = 10;
                padding = 6;
            } else {
                textColor = ContextCompat.getColor(getContext(), R.color.c_757575);
                tagDrawableId = 0;
                padding = 0;
                textSize = 12;
                text = "暂无可用";
            }
        } else {
            textColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            tagDrawableId = 0;
            padding = 0;
            textSize = 12;
            text = selectedDiscount.getContent();
        }

        // Always hides the coupon message and resets the row to white, which wipes red or green
        // styling left by earlier results. Callers that want that styling must set it after this
        // runs.
        binding.tvCouponError.setVisibility(GONE);
        binding.rlDiscountSelect.setTag(true);

        binding.tvDiscountRight.setBackgroundResource(tagDrawableId);
        binding.tvDiscountRight.setTextColor(textColor);
        binding.tvDiscountRight.setTextSize(textSize);
        binding.tvDiscountRight.setPadding(padding, 0, padding, 0);
        binding.tvDiscountRight.setText(text);
        binding.rlDiscountSelect.setBackgroundColor(Color.WHITE);
    }

    /**
     * The negative button does nothing. The positive button, when a coupon was selected, clears it
     * in the view model only; the summary row is not redrawn here.
     */
    private void confirmDiscard(final boolean selectCoupon) {
        String confirmMsg = selectCoupon ? "优惠券跟优惠码不能同时使用，是否放弃已选优惠券？" : "优惠券跟优惠码不能同时使用，是否放弃已填写的优惠码？";
        DialogFactory
                .newToastBuilder()
                .create(getContext())
                .setMessageText(confirmMsg)
                .setListener(new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        if (selectCoupon) {  //有选择的优惠券
                            viewModel.setSelectedDiscount(null);
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                })
                .getToast()
                .setDismissible(true);
    }

    /**
     * Any earlier dialog is dismissed and a fresh one built on every call. Without a selected pay
     * mode the new dialog gets no listener and is never shown. Coupons are reloaded after show,
     * for the package id of the current pay mode.
     */
    private void showCodeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new CouponDialog(getContext());
        PayModeEntity payModeEntity = viewModel.selectedPayMode.getValue();
        if (payModeEntity != null) {
            dialog.setListener(couponCallback);
            dialog.setPackageId(payModeEntity.getId() + "");
            dialog.show();
            dialog.reloadCoupons();
        }
    }

    //获取输入的优惠码
    public String getPromotionCode() {
        // Trimmed the same way as in onApplyClick, so leading and trailing spaces never reach the
        // caller.
        return binding.etDiscountCode.getText().toString().trim();
    }

    /**
     * Clears the input, then the coupon, then submits an empty code and coupon id, and re-queries
     * orders for the current pay mode. With no pay mode, submitDiscount stores its prompt and no
     * query is made.
     */
    public void reset() {
        this.resetInput();
        this.clearSelectedCoupon();
        submitDiscount("", "");
        PayModeEntity payModeEntity = viewModel.selectedPayMode.getValue();
        if (payModeEntity != null) {
            viewModel.queryOrders(true, payModeEntity.getId() + "");
        }
    }
}
