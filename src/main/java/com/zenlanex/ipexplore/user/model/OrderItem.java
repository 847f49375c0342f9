/*
 * Holds one purchase order as plain fields: ids for the order, package, user and vendor, status
 * codes, a price string, query and retry counts, subscription and invoice references, trade
 * numbers and timestamps. Each field has a getter and setter, and two extra getters expose
 * existing fields under a second name. No method computes or checks anything, so the values are
 * exactly what the parser or caller stored.
 */
package com.zenlanex.ipexplore.user.model;

public class OrderItem {

    /**
     * status and payStatus are int codes while invoiceStatus is a String; no constants are defined
     * here, so their meanings are not fixed by this class.
     */
    private int status;
    private String packageGroupName;
    private int queryCount;
    private String createTime;
    private int payStatus;
    private String invoiceStatus;
    private String packageName;
    private String modifyTime;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    private String customData;
    /**
     * The int ids (id, packageId, userId, vendor) default to 0 when never set, which cannot be
     * told from a real id of 0, while subscriptionId and invoiceId are Strings and stay null
     * instead.
     */
    private int id;
    private int vendor;
    private String vendorName;
    private String outTradeNumber;
    private boolean sflag;
    private String subscriptionName;
    private String subscriptionId;
    private String invoiceId;
    /**
     * The only price field, held as text; both getDisplayPrice and getTotalPrice return it.
     */
    private String displayPrice;
    private int packageId;
    /**
     * retryTimes and queryCount are plain ints with no bounds or increment logic here; callers set
     * them directly.
     */
    private int retryTimes;
    private int userId;
    private String vendorOrderNumber;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the same field as getPackageGroupName; with no matching setter, bean tools see
     * packageGroup as a read-only property next to packageGroupName.
     */
    public String getPackageGroup() {
        return packageGroupName;
    }

    public String getPackageGroupName() {
        return packageGroupName;
    }

    public int getQueryCount() {
        return queryCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getCustomData() {
        return customData;
    }

    public int getId() {
        return id;
    }

    public int getVendor() {
        return vendor;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getOutTradeNumber() {
        return outTradeNumber;
    }

    /**
     * Returns displayPrice, not a computed sum, so changing displayPrice changes what this reports
     * too.
     */
    public String getTotalPrice() {
        return displayPrice;
    }

    public boolean isSflag() {
        return sflag;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public int getUserId() {
        return userId;
    }

    public String getVendorOrderNumber() {
        return vendorOrderNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPackageGroupName(String packageGroupName) {
        this.packageGroupName = packageGroupName;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setOutTradeNumber(String outTradeNumber) {
        this.outTradeNumber = outTradeNumber;
    }

    public void setSflag(boolean sflag) {
        this.sflag = sflag;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVendorOrderNumber(String vendorOrderNumber) {
        this.vendorOrderNumber = vendorOrderNumber;
    }
}
