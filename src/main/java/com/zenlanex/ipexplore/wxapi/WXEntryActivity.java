/*
 * Receives WeChat Open SDK callbacks in an activity that shows the pay-result layout. onCreate
 * calls WxApi.register, and each new intent goes to WxApi.handleIntent with this activity as the
 * handler. Its onReq and onResp only log the object as JSON through XLog.
 */
package com.zenlanex.ipexplore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.app.utils.WxApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.binding.PayResultBinding;

/**
 * @Description: 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    PayResultBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApi.register(this);
        binding = PayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        WxApi.handleIntent(intent, this);
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only passed to XLog.d; nothing is answered and the activity is not finished.
        XLog.d(JSON.toJSONString(req));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of every type are only logged, and the activity stays open afterwards.
        XLog.d(JSON.toJSONString(baseResp));
    }


}
