/*
 * Holds three string values of one company record, each read and written through a plain getter
 * and setter with no checks.
 */
package com.zenlanex.ipexplore.user.model;

public class CompanyDetailEntity {

    /**
     * The accessors keep the upper-case spelling, so JavaBeans introspection sees the properties
     * as ENTNAME, OPLOC and UNCID.
     */
    private String ENTNAME;
    private String OPLOC;
    private String UNCID;

    public String getENTNAME() {
        return ENTNAME;
    }

    public String getOPLOC() {
        return OPLOC;
    }

    public String getUNCID() {
        return UNCID;
    }

    public void setENTNAME(String ENTNAME) {
        this.ENTNAME = ENTNAME;
    }

    public void setOPLOC(String OPLOC) {
        this.OPLOC = OPLOC;
    }

    public void setUNCID(String UNCID) {
        this.UNCID = UNCID;
    }
}
