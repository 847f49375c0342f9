/*
 * Carries a message plus a flag that marks whether it concerns a coupon; both fields stay mutable
 * after construction.
 */
package com.zenlanex.ipexplore.user.model;

public class DiscountError {
    private String msg;
    private boolean isCoupon;

    /**
     * Static shortcut that only calls the constructor; the argument order is flag first, message
     * second.
     */
    public static DiscountError buildMsg(boolean isCoupon, String msg) {
        return new DiscountError(isCoupon, msg);
    }

    public DiscountError(boolean isCoupon, String msg) {
        this.isCoupon = isCoupon;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
