/*
 * Serializable record for one discount item: its id, owning user, coupon type, status, two
 * discount rate strings, description and content text, an expiry and two timestamps. Every field
 * has an unchecked getter and setter, so the object carries exactly what a caller or parser puts
 * in.
 */
package com.zenlanex.ipexplore.user.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding,
 * removing or retyping a field changes it.
 */
public class DiscountItemEntity implements Serializable{
    /**
     * The only numeric field, and a boxed Long, so it is null rather than zero when never set;
     * callers that unbox it must check for null first.
     */
    private Long expireDate;
    private String status;
    private String userId;
    private String discountRate;
    private String id;
    private String couponTypeId;
    /**
     * createTime and modifyTime are strings while expireDate is a Long, so the two kinds of time
     * cannot be compared without parsing.
     */
    private String modifyTime;
    private String discountRateCn;
    private String createTime;
    private String description;
    private String content;

    public String getContent() {
        return content;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getDiscountRateCn() {
        return discountRateCn;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountRateCn(String discountRateCn) {
        this.discountRateCn = discountRateCn;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
