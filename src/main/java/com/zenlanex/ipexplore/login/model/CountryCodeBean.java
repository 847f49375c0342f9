/*
 * Country entry mapped by fastjson: JSON keys countryCode and countryName bind to code and country
 * on both getters and setters. code starts empty and country starts null.
 */
package com.zenlanex.ipexplore.login.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryCodeBean {
    private String code="";
    private String country;


    @JSONField(name = "countryCode")
    public String getCode() {
        return code;
    }

    @JSONField(name = "countryName")
    public String getCountry() {
        return country;
    }

    @JSONField(name = "countryCode")
    public void setCode(String code) {
        this.code = code;
    }

    @JSONField(name = "countryName")
    public void setCountry(String country) {
        this.country = country;
    }
}
