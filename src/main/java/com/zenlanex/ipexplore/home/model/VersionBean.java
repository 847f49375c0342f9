/*
 * Version details: a description, a force-update value, an int version code, and the name, size
 * and download URL of the version.
 */
package com.zenlanex.ipexplore.home.model;

public class VersionBean {

    private String description;
    /**
     * The force-update value is a string, not a boolean; this class does not interpret it.
     */
    private String force_update;
    /**
     * Defaults to 0 when it is never set.
     */
    private int verCode;
    private String ver_name;
    private String ver_size;
    private String ver_url;


    public String getDescription() {
        return description;
    }

    /**
     * This getter and the name, size and URL getters return "" in place of null, so callers can
     * use the result without a null check; getDescription can still return null.
     */
    public String getForce_update() {
        return force_update==null?"":force_update;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getVer_name() {
        return ver_name==null?"":ver_name;
    }

    public String getVer_size() {
        return ver_size==null?"":ver_size;
    }

    public String getVer_url() {
        return ver_url==null?"":ver_url;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = ver_name;
    }

    public void setVer_size(String ver_size) {
        this.ver_size = ver_size;
    }

    public void setVer_url(String ver_url) {
        this.ver_url = ver_url;
    }
}
