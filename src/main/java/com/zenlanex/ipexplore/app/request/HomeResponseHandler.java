/*
 * Treats the raw body as plain text rather than JSON. An IPv4 or IPv6 address becomes the data,
 * and anything else gives empty data. Both cases report success with code 1, so this handler never
 * calls onError.
 */
package com.zenlanex.ipexplore.app.request;

import android.util.Log;

import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.netrequest.http.interceptors.BaseResponseHandler;
import com.zenlanex.netrequest.utils.StringUtils;

public class HomeResponseHandler extends BaseResponseHandler {

    public static final int DEFAULT_ERROR_CODE = 501;

    @Override
    public void handleResponse(Object tag, String responseString) {
        Log.e("home", responseString);
        if(StringUtils.isIpv4(responseString) || StringUtils.isIpv6(responseString)){
            ResponseData data = new ResponseData();
            data.setCode(1);
            data.setData(responseString);
            onSuccess(tag, data);
        }else{
            ResponseData data = new ResponseData();
            data.setCode(1);
            data.setData("");
            onSuccess(tag, data);
        }
    }

}
