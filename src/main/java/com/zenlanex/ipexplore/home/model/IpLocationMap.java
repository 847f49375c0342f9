/*
 * Mutable bean of a located IP's details, with a getter and a setter for every field. Nothing here
 * parses or validates, so callers split the geo strings themselves.
 */
package com.zenlanex.ipexplore.home.model;

import java.util.List;

/**
 * What is known of a located IP; actionGeoList is a JSON array, borderGeo "lat,lng" pairs joined by ";".
 */
public class IpLocationMap {
    private String netDistrictName;
    private String actionDistrictName;
    /**
     * Raw JSON text, not a list object.
     */
    private String actionGeoList;
    /**
     * A String, so numeric use needs parsing first.
     */
    private String score;
    private String type;
    private String isp;
    /**
     * The held list itself is returned, so changes through the getter show in the bean; null until
     * set.
     */
    private List<String> riskList;
    private String company;
    private String desc;
    private boolean collection;
    /**
     * Example: "30.1,120.2;30.3,120.4" gives two points after splitting on ";" and then on ",".
     */
    private String borderGeo;
    /**
     * Boolean flags stay false until set.
     */
    private boolean chinaBorder;

    public String getNetDistrictName() {
        return netDistrictName;
    }

    public void setNetDistrictName(String netDistrictName) {
        this.netDistrictName = netDistrictName;
    }

    public String getActionDistrictName() {
        return actionDistrictName;
    }

    public void setActionDistrictName(String actionDistrictName) {
        this.actionDistrictName = actionDistrictName;
    }

    public String getActionGeoList() {
        return actionGeoList;
    }

    public void setActionGeoList(String actionGeoList) {
        this.actionGeoList = actionGeoList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public List<String> getRiskList() {
        return riskList;
    }

    public void setRiskList(List<String> riskList) {
        this.riskList = riskList;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getBorderGeo() {
        return borderGeo;
    }

    public void setBorderGeo(String borderGeo) {
        this.borderGeo = borderGeo;
    }

    public boolean isChinaBorder() {
        return chinaBorder;
    }

    public void setChinaBorder(boolean chinaBorder) {
        this.chinaBorder = chinaBorder;
    }
}
