/*
 * Holds the ASN with its code and a second pair of name fields (inan, inanEn), and builds one
 * display string for each pair. In each pair the code or English value comes first, followed by a
 * space and then the plain value. When nothing is appended, 无 is used instead.
 */
package com.zenlanex.ipexplore.home.model;

import com.zenlanex.netrequest.utils.StringUtils;

public class AnsData {
    private String asn;
    private String asnCode;
    private String inan;
    private String inanEn;

    public String getAsn() {
        return asn;
    }

    public String getAsnCode() {
        return asnCode;
    }

    /**
     * A value is appended only if StringUtils.isNotEmpty accepts it. For example, asnCode "AS1"
     * and asn "Net" give "AS1 Net", while only asnCode gives "AS1 " with a trailing space.
     */
    public String getAsnString(){
        StringBuilder stringBuilder = new StringBuilder();
        if( StringUtils.isNotEmpty(asnCode)){
            stringBuilder.append(asnCode + " ");
        }

        if( StringUtils.isNotEmpty(asn)){
            stringBuilder.append(asn);
        }
        String asnStr = stringBuilder.toString();
        // The builder never returns null, so this only catches the case where nothing was
        // appended.
        if (!StringUtils.isNotEmpty(asnStr)) {
            asnStr = "无";
        }

        return asnStr;
    }



    public String getInan() {
        return inan;
    }

    public String getInanEn() {
        return inanEn;
    }
    /**
     * Follows the same rule as getAsnString, with inanEn first and then inan. For example, "Net"
     * and "网" give "Net 网".
     */
    public String getInanString(){
        StringBuilder stringBuilder = new StringBuilder();
        if( StringUtils.isNotEmpty(inanEn)){
            stringBuilder.append(inanEn + " ");
        }

        if( StringUtils.isNotEmpty(inan)){
            stringBuilder.append(inan);
        }
        String asnStr = stringBuilder.toString();
        if (!StringUtils.isNotEmpty(asnStr)) {
            asnStr = "无";
        }

        return asnStr;
    }

    public void setAsn(String asn) {
        this.asn = asn;
    }

    public void setAsnCode(String asnCode) {
        this.asnCode = asnCode;
    }

    public void setInan(String inan) {
        this.inan = inan;
    }

    public void setInanEn(String inanEn) {
        this.inanEn = inanEn;
    }
}
