/*
 * Parses a JSON response into ResponseData and routes on its code. 200 succeeds, with data that
 * fails the isNotEmpty check replaced by "". 400 and 410 fail with the message only, while 411 and
 * 422 fail with code and message. Any other code fails with the message, or with a fixed text
 * followed by the code when the message is empty. Invalid JSON fails with a fixed format message.
 */
package com.zenlanex.ipexplore.app.request;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.BaseResponseHandler;
import com.zenlanex.netrequest.utils.StringUtils;

public class ApiResponseHandler extends BaseResponseHandler {

    @Override
    public void handleResponse(Object tag, String responseString) {
        if(JSON.isValid(responseString)){
            ResponseData data = JSON.parseObject(responseString, ResponseData.class);
            if(data.getCode() == 200){
                if(!StringUtils.isNotEmpty(data.getData())){
                   data.setData("");
                }
                onSuccess(tag, data);
            }else if(data.getCode() == 401){
                // Codes 401 and 419 only send a broadcast restricted to this app's package;
                // neither onSuccess nor onError is called, so the request's callbacks get no
                // result.
                Intent intent = new Intent();
                intent.setPackage(NetRequestConfig.getContext().getPackageName());
                intent.setAction("com.zenlanex.ipexplore.loginout");
                NetRequestConfig.getContext().sendBroadcast(intent);
                XLog.d("'>>>>com.zenlanex.ipexplore.loginout");
            } else if (data.getCode() == 400
                    || data.getCode() == 410) {
                onError(new RTBRequestException(data.getMsg()));
            }else if(data.getCode() == 411
                    || data.getCode() == 422){
                onError(new RTBRequestException(data.getCode(), data.getMsg()));
            }else if (data.getCode() == 419) {
                Intent intent = new Intent();
                intent.setPackage(NetRequestConfig.getContext().getPackageName());
                intent.setAction("com.zenlanex.ipexplore.forgroundip");
                NetRequestConfig.getContext().sendBroadcast(intent);
            }else{
                if(StringUtils.isNotEmpty(data.getMsg())){
                    onError(new RTBRequestException(data.getMsg()));
                }else {
                    onError(new RTBRequestException("请求异常，错误码" + data.getCode()));
                }
            }
        }else{
            onError(new RTBRequestException("数据格式异常"));
        }
    }

}
