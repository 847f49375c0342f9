/*
 * Describes one subscription record: ids for itself, its package, role and user, a name and type,
 * two quota values, valid and expire flags, an expiration time, create and modify times, plus
 * sflag. Each field is exposed through a plain getter or is-accessor and a setter with no checks.
 */
package com.zenlanex.ipexplore.user.model;

public class SubscriptionEntity {

    private String createTime;
    private int roleId;
    /**
     * valid and expire are independent booleans; nothing here derives one from the other or from
     * expirationTime, so they can disagree.
     */
    private boolean valid;
    /**
     * packageQuota and quota are separate ints with no relation kept between them; both default to
     * 0 when never set.
     */
    private int packageQuota;
    private String modifyTime;
    private String name;
    private int quota;
    private boolean expire;
    private int id;
    /**
     * expirationTime, createTime and modifyTime are strings rather than parsed dates, so ordering
     * or comparing them needs parsing by the caller.
     */
    private String expirationTime;
    private String type;
    private int packageId;
    private int userId;
    private boolean sflag;

    public String getCreateTime() {
        return createTime;
    }

    public int getRoleId() {
        return roleId;
    }

    public boolean isValid() {
        return valid;
    }

    public int getPackageQuota() {
        return packageQuota;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public int getQuota() {
        return quota;
    }

    public boolean isExpire() {
        return expire;
    }

    public int getId() {
        return id;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getType() {
        return type;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSflag() {
        return sflag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setPackageQuota(int packageQuota) {
        this.packageQuota = packageQuota;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSflag(boolean sflag) {
        this.sflag = sflag;
    }
}
