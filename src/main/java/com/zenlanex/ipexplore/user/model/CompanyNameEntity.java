/*
 * Holds one company result as two strings, a name and an id, both null until set. It has no logic
 * of its own.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * A company found by the tax-info search.
 */
public class CompanyNameEntity {

    private String companyName;
    /**
     * The field name matches the companyId key that CompanyDetail sends to invoice/taxInfo/info.
     */
    private String companyId;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
