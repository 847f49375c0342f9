package com.zenlanex.ipexplore.login.model;

import app.json.JsonFieldName;

public class CountryCodeBean {
    /**
     * Starts empty, so getCode returns null only if null is set. Both accessors map to
     * countryCode.
     */
    private String code="";
    private String country;


    @JsonFieldName(name = "countryCode")
    public String getCode() {
        return code;
    }

    @JsonFieldName(name = "countryName")
    public String getCountry() {
        return country;
    }

    @JsonFieldName(name = "countryCode")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonFieldName(name = "countryName")
    public void setCountry(String country) {
        this.country = country;
    }
}
