/*
 * Groups a list of PayModeEntity packages under a name and id, with two timestamps and a sflag
 * boolean; all fields pass through unchecked getters and setters.
 */
package com.zenlanex.ipexplore.user.model;

import java.util.List;

public class PackageGroup {

    private String createTime;
    private String name;
    private String modifyTime;
    private int id;
    private boolean sflag;
    /**
     * getPackages returns this same list reference, so changes a caller makes to it show up in the
     * group; it stays null until setPackages runs.
     */
    private List<PayModeEntity> packages;

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getId() {
        return id;
    }

    public boolean isSflag() {
        return sflag;
    }

    public List<PayModeEntity> getPackages() {
        return packages;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSflag(boolean sflag) {
        this.sflag = sflag;
    }

    public void setPackages(List<PayModeEntity> packages) {
        this.packages = packages;
    }
}
