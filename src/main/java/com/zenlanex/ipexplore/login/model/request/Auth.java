/*
 * Login request body. Phone, country code, IP, city, SMS code and xinge_token come from setters,
 * while device model, serial number and OAID are read fresh on each getter call. @Param sends the
 * SMS code under the key "password" and the phone under "mobilePhone".
 */
package com.zenlanex.ipexplore.login.model.request;

import app.request.Param;
import app.request.Endpoint;

import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.utils.DeviceUtils;

@Endpoint(url = "api/login")
public class Auth {
    /**
     * city and xinge_token default to empty strings; the other settable fields stay null until
     * set.
     */
    private String city="";

    private String country_code;
    private String ip;
    private String sms_code;
    private String user_phone;
    private String xinge_token="";

    public String getCity() {
        return city;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDevice_model() {
        return DeviceUtils.getModel();
    }
    public String getVaid() {
        // vaid is always an empty string.
        return "";
    }
    public String getImei() {
        // The imei value is taken from the device serial number.
        return DeviceUtils.getSerialNumber();
    }
    public String getIp() {
        return ip;
    }

    public String getOaid() {
        return TokenStore.getOaid();
    }
    @Param(key = "password")
    public String getSms_code() {
        return sms_code;
    }
    @Param(key = "mobilePhone")
    public String getUser_phone() {
        return user_phone;
    }

    public String getXinge_token() {
        return xinge_token;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setXinge_token(String xinge_token) {
        this.xinge_token = xinge_token;
    }
}
