/*
 * Describes an order creation request for one package, with an optional promotion code and coupon
 * type, each exposed under its @Param key. UserPresenter.createWxOrder fills it only for payment
 * type 1 and converts the package id from int to text.
 */
package com.zenlanex.ipexplore.user.model.request;

import request.OptionalParam;
import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：获取支付信息
 */
@Endpoint(url = "/api/order/create/0")
public class WxOrderCreated {
    private String promotionCode;//优惠码 key
    private String packageId; //套餐 key
    private String couponTypeId; //优惠券 key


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
