/*
 * Request for an SMS code; it sends the country code under "countryCode" and the phone under
 * "mobilePhone". Both stay null until their setters run.
 */
package com.zenlanex.ipexplore.login.model.request;

import app.request.Param;
import app.request.Endpoint;

@Endpoint(url = "api/sms_code")
public class SmsCode {

    private String countryCode;
    private String userPhone;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Param(key = "countryCode")
    public String getCountryCode() {
        return countryCode;
    }

    @Param(key = "mobilePhone")
    public String getUserPhone() {
        return userPhone;
    }
}
