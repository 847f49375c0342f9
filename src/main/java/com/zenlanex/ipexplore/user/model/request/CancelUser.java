/*
 * Request for user/cancelUser with one value, smsCode, which the @Param getter maps to the key
 * smsCode.
 */
package com.zenlanex.ipexplore.user.model.request;

import app.request.Param;
import app.request.Endpoint;

/**
 * 功能描述：注销帐号
 */
@Endpoint(url = "user/cancelUser")
public class CancelUser {
    private String smsCode;

    @Param(key = "smsCode")
    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
