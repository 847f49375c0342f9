package com.zenlanex.ipexplore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.a_2;
import com.elvishew.xlog.h_2;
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
        // WxApi.register runs before the layout is inflated, so registration happens even if
        // inflation fails.
        WxApi.register(this);
        binding = PayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This activity is the handler, so onReq and onResp are called from here with the new
        // intent before getIntent is updated.
        WxApi.handleIntent(intent, this);
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only passed to h_2.g; nothing is answered and the activity is not finished.
        h_2.g(a_2.B0(req));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        h_2.g(a_2.B0(baseResp));
    }


}
