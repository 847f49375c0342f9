/*
 * Bundles a package's id, name and quota with a total quota, an expiry time string and the list of
 * individual SubscriptionEntity records. Every member is a plain getter or setter with no
 * computation.
 */
package com.zenlanex.ipexplore.user.model;

import java.util.List;

public class SubscribValues {
    private int packageQuota;
    private String packageName;
    /**
     * Stored as given, not computed from the subscriptions list, so nothing keeps it equal to the
     * sum of their quotas.
     */
    private int totalQuota;
    private List<SubscriptionEntity> subscriptions;
    /**
     * Kept as a string and neither parsed nor checked here.
     */
    private String expireTime;
    private int packageId;

    public String getExpireTime() {
        return expireTime;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getPackageQuota() {
        return packageQuota;
    }

    public List<SubscriptionEntity> getSubscriptions() {
        return subscriptions;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getTotalQuota() {
        return totalQuota;
    }

    public void setPackageQuota(int packageQuota) {
        this.packageQuota = packageQuota;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalQuota(int totalQuota) {
        this.totalQuota = totalQuota;
    }

    public void setSubscriptions(List<SubscriptionEntity> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }
}
