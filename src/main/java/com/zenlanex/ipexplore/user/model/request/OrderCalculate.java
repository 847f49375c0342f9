/*
 * Describes a price calculation for one package, with an optional promotion code and coupon type.
 * UserPresenter.checkDiscountCode fills all three through setters, and only packageId's getter
 * lacks @OptionalParam.
 */
package com.zenlanex.ipexplore.user.model.request;

import request.OptionalParam;
import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：计算优惠券费用
 */
@Endpoint(url = "/api/order/calculate/2")
public class OrderCalculate {
    private String promotionCode;//优惠码 key
    private String packageId; //套餐 key
    private String couponTypeId; //优惠券 key

    private boolean isChange;


    @OptionalParam
    @Param(key = "couponTypeId")
    public String getCouponTypeId() {
        return couponTypeId;
    }

    @Param(key = "packageId")
    public String getPackageId() {
        return packageId;
    }

    @OptionalParam
    @Param(key = "promotionCode")
    public String getPromotionCode() {
        return promotionCode;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
