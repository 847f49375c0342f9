/*
 * Holds the priced outcome of a discount: market and real prices as doubles alongside their
 * display strings, the rate, promoter, promotion code and coupon type. Only getCouponTypeId does
 * more than pass a field through.
 */
package com.zenlanex.ipexplore.user.model;

public class DiscountResultEntity {
    private String promoter;
    private String discountRate;
    private String promotionCode;
    /**
     * Each numeric price and its display string are set independently; nothing keeps
     * marketDisplayPrice in step with marketPrice, or realDisplayPrice with realPrice.
     */
    private double marketPrice;
    private String marketDisplayPrice;
    private double realPrice;
    private String realDisplayPrice;
    /**
     * Starts false and only setChange alters it; nothing in the class derives it from the prices.
     */
    private boolean isChange = false;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * Reports a stored "0" as an empty string and passes any other value through unchanged,
     * including null. For example, "0" returns "" and "12" returns "12".
     */
    public String getCouponTypeId() {
        return "0".equals(couponTypeId) ? "" : couponTypeId;
    }

    private String couponTypeId;

    public String getDiscountRate() {
        return discountRate;
    }

    public String getMarketDisplayPrice() {
        return marketDisplayPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getPromoter() {
        return promoter;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getRealDisplayPrice() {
        return realDisplayPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setMarketDisplayPrice(String marketDisplayPrice) {
        this.marketDisplayPrice = marketDisplayPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPromoter(String promoter) {
        this.promoter = promoter;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setRealDisplayPrice(String realDisplayPrice) {
        this.realDisplayPrice = realDisplayPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }
}
