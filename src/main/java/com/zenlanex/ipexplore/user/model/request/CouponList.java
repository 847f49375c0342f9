/*
 * Carries the query for the coupon list endpoint. Callers fill page number, page size, status and
 * package id through setters, and each value is exposed by a getter annotated with @Param under
 * its matching key. All values are strings, so callers convert numbers first, as the presenters do
 * with String.valueOf for the page.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;
import app.request.Param;

/**
 * 功能描述：获取优惠券列表
 */
@Endpoint(url = "api/coupon/list")
public class CouponList {
    private String pageNo;
    private String pageSize;
    private String status;
    private String packageId;

    @Param(key = "pageNo")
    public String getPageNo() {
        return pageNo;
    }

    @Param(key = "pageSize")
    public String getPageSize() {
        return pageSize;
    }

    @Param(key = "status")
    public String getStatus() {
        return status;
    }


    /**
     * Only UserPresenter's per-package lookup sets this value; CouponListPresenter leaves it null.
     */
    @Param(key = "packageId")
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
