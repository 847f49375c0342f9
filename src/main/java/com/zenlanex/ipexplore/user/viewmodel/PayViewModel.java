/*
 * Drives package purchase: package groups and the selected group, pay mode and payment type,
 * discount codes and coupons, order creation, payment-status checks, user info, subscriptions and
 * permissions. Screens write their selections into the public LiveData fields, then call
 * createOrderWithConfirm or createOrder. Presenter results come back through onRequestSuccess and
 * onRequestError, keyed by request name, and are posted to the matching LiveData. applyPromotion
 * stores changeFlag and hasPromotionCode, which the callbacks and the overridden saveKeyValue read
 * when the response arrives, so these fields describe only the most recent code check.
 */
package com.zenlanex.ipexplore.user.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.ConnectDialogBean;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.user.model.DiscountError;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.model.DiscountResultEntity;
import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.PayEntity;
import com.zenlanex.ipexplore.user.model.PayModeEntity;
import com.zenlanex.ipexplore.user.model.PermissionEntity;
import com.zenlanex.ipexplore.user.model.SubscribValues;
import com.zenlanex.ipexplore.user.responesty.UserPresenter;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class PayViewModel extends BaseViewModel<UserPresenter> {
    public MutableLiveData<PayModeEntity> selectedPayMode = new MutableLiveData<>();
    public MutableLiveData<PackageGroup> selectedPackageGroup = new MutableLiveData<>();
    public MutableLiveData<List<PackageGroup>> packageGroups = new MutableLiveData<>();
    public MutableLiveData<List<PermissionEntity>> permissions = new MutableLiveData<>();
    public MutableLiveData<PayEntity> selectedPayEntity = new MutableLiveData<>();
    public MutableLiveData<UserEntity> userInfo = new MutableLiveData<>();
    public MutableLiveData<PayReq> payRequest = new MutableLiveData<>();
    public MutableLiveData<List<OrderItem>> orderList = new MutableLiveData<>();
    public MutableLiveData<ConnectDialogBean> connectDialog = new MutableLiveData<>();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<Boolean>();
    public MutableLiveData<SubscribValues> subscriptions2 = new MediatorLiveData<>();
    public MutableLiveData<DiscountResultEntity> discountResult = new MutableLiveData<>();
    public MutableLiveData<DiscountResult> discountListResult = new MediatorLiveData<>();
    public final MutableLiveData<DiscountError> discountError = new MediatorLiveData<>();
    /**
     * Set true when an order/statusWait request finishes, whether it succeeds or fails.
     * cancelOrder resets it before a new status request.
     */
    public boolean statusWaiting = false;
    private boolean changeFlag = false, hasPromotionCode = false;
    private DiscountItemEntity selectedDiscount;

    public PayViewModel(@NotNull Application application) {
        super(application);
    }

    public DiscountItemEntity getSelectedDiscount() {
        return selectedDiscount;
    }

    /**
     * Requests fresh user info and then subscriptions; it is called after a successful
     * payment-status check.
     */
    public void resetPayState() {
        presenter.requestUserInfo();
        refreshUserInfo();
    }

    // 购买之前需要显示的确认对话框
    public void createOrderWithConfirm() {
        PackageGroup selectedGroup = selectedPackageGroup.getValue();
        // With no selected group, or an empty package list, nothing happens and no message is
        // stored.
        if (selectedGroup != null && selectedGroup.getPackages() != null && selectedGroup.getPackages().size() > 0) {
            UserEntity userEntity = AppPrefs.getUserDetail();
            // Throws NullPointerException when no user detail is stored.
            Objects.requireNonNull(userEntity);
            String currentGroup = userEntity.getPackageGroupName();
            // Only a user whose current group is the professional edition gets the confirmation
            // dialog, whose text names the current and the target group. createOrder is not called
            // on that branch.
            if ("专业版".equals(currentGroup)) {
                String targetGroup = selectedGroup.getName();
                ConnectDialogBean dialogBean = new ConnectDialogBean();
                dialogBean.setContent(String.format(getApplication().getString(R.string.node_change), currentGroup, targetGroup));
                dialogBean.setTxtCancel("暂不操作");
                dialogBean.setTxtConfrim("知道并继续");
                connectDialog.postValue(dialogBean);
            } else {
                createOrder();
            }
        }
    }

    public void createOrder() {
        PackageGroup selectedGroup = selectedPackageGroup.getValue();
        if (selectedGroup == null || selectedGroup.getPackages() == null || selectedGroup.getPackages().size() <= 0) {
            return;
        }
        // Checks run in order: group, pay mode, payment type. Each missing value stores its own
        // message under "order_create" and returns before the busy flag is set.
        PayModeEntity payModeEntity = selectedPayMode.getValue();
        if (payModeEntity == null) {
            saveKeyValue("order_create", "您还没有选择需要购买的套餐，先选一个吧");
            return;
        }
        PayEntity selectedType = selectedPayEntity.getValue();
        if (selectedType == null) {
            saveKeyValue("order_create", "请选择一种支付方式吧");
            return;
        }
        saveFlag("order_create", true);
        DiscountResultEntity resultEntity = discountResult.getValue();
        // The promotion code and the coupon type default to empty strings when no discount result
        // or coupon is selected, and both are sent when present.
        String promotionCode = "";
        if (resultEntity != null && StringUtils.isNotEmpty(resultEntity.getPromotionCode())) {
            promotionCode = resultEntity.getPromotionCode();
        }
        String couponTypeId = "";
        if (selectedDiscount != null) {
            couponTypeId = selectedDiscount.getCouponTypeId();
        }
        presenter.createWxOrder(selectedType.getType(), payModeEntity.getId(), promotionCode, couponTypeId);
    }

    public void applyPromotion(String type, String id, boolean flag, String code) {
        // The discount-code callbacks read these two fields, so a second call made before the
        // first response arrives overwrites them.
        changeFlag = flag;
        hasPromotionCode = StringUtils.isNotEmpty(code);
        presenter.checkDiscountCode(type, id, code);
    }

    public void setSelectedDiscount(DiscountItemEntity item) {
        selectedDiscount = item;
    }

    public void refreshUserInfo() {
        presenter.requestSubscriptions();
    }

    @Override
    public void onRequestError(@NotNull String key, @NotNull RTBRequestException e) {
        // Coupon-list failures only post an empty result. They return before the busy flag and
        // message handling below.
        if (key.equals("coupon/list")) {
            discountListResult.postValue(new DiscountResult());
            return;
        }
        saveFlag(key, false);
        saveKeyValue(key, e.getMessage());
        if ("check/discount/code".equals(key)) {
            // A failed code check falls back to the selected pay mode's own price, carrying the
            // same change flag. With no pay mode selected, nothing is posted.
            DiscountResultEntity resultEntity = new DiscountResultEntity();
            PayModeEntity payModeEntity = selectedPayMode.getValue();
            if (payModeEntity != null) {
                resultEntity.setChange(changeFlag);
                resultEntity.setRealDisplayPrice(payModeEntity.getPrice());
                discountResult.postValue(resultEntity);
            }
        }
        // A failed status check also sets statusWaiting, as success does.
        if (key.equals("order/statusWait")) {
            statusWaiting = true;
        }
    }

    @Override
    public void onRequestSuccess(@NotNull String key, @NotNull Object data) {
        switch (key) {
            case "coupon/list":
                discountListResult.postValue((DiscountResult) data);
                break;
            case "buy_models":
                packageGroups.postValue((List<PackageGroup>) data);
                break;
            case "order_create":
                payRequest.postValue((PayReq) data);
                // The pay request is posted before the busy flag is cleared.
                saveFlag("order_create", false);
                break;
            case "order/statusWait":
                // Success refreshes user info and subscriptions, marks waiting as done, clears the
                // busy flag, then signals paySuccess.
                resetPayState();
                statusWaiting = true;
                saveFlag(key, false);
                paySuccess.postValue(true);
                break;
            case "get_user_info":
                userInfo.postValue((UserEntity) data);
                break;
            case "order/page":
                orderList.postValue(((List<OrderItem>) data));
                break;
            case "check/discount/code":
                saveFlag(key, false);
                DiscountResultEntity resultEntity = (DiscountResultEntity) data;
                // The change flag from the most recent applyPromotion call is copied onto the
                // server result before it is posted.
                resultEntity.setChange(changeFlag);
                discountResult.postValue(resultEntity);
                break;
            case "user/subscriptions":
                subscriptions2.postValue((SubscribValues) data);
                break;
            case "user_permission":
                permissions.postValue((List<PermissionEntity>) data);
                break;
        }
    }

    @Override
    public void saveKeyValue(String key, String value) {
        if ("check/discount/code".equals(key)) {
            // Code-check messages go to discountError, together with whether a promotion code was
            // entered, instead of the shared key-value store. This also covers the message that
            // onRequestError stores for that key.
            discountError.postValue(DiscountError.buildMsg(hasPromotionCode, value));
        } else {
            super.saveKeyValue(key, value);
        }
    }

    public void queryOrders(boolean isDiscount, String discountType) {
        presenter.requestCouponListByPackage(isDiscount, discountType);
    }

    public void loadPayHistory(boolean isUpgrade) {
        presenter.requestOrderPage(isUpgrade);
    }

    public void cancelOrder(String outTradeNo) {
        // Clears the waiting flag before asking for the payment status of the given trade number;
        // the response sets the flag again.
        statusWaiting = false;
        presenter.requestPayStatus(outTradeNo);
    }

    public void loadPermission(int requestCode) {
        presenter.requestUserPermission(requestCode);
    }

    public void loadBuyModels() {
        presenter.requestPackageGroups();
    }

}
