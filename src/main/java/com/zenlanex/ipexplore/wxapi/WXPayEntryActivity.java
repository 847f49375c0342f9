/*
 * Handles WeChat pay results. The SDK object is created in onCreate, and both the launching intent
 * and any later intent go to handleIntent with this activity as the handler. A pay-type response
 * is turned into JSON and broadcast to the app's own package, and every response then closes the
 * activity.
 */
package com.zenlanex.ipexplore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 微信支付结果回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before handleIntent, so getIntent already returns the new intent when the
        // SDK is handed it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("Pay", JSON.toJSONString(baseReq) + "dsdsad");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String s = JSON.toJSONString(baseResp);
            Intent intent = new Intent();
            intent.setAction("com.zenlanex.ipexplore.payresult");
            // setPackage limits delivery to receivers in that one package, and the JSON sits under
            // the "result" extra.
            intent.setPackage("com.zenlanex.ipexplore");
            intent.putExtra("result", s);
            sendBroadcast(intent);

        }
        finish();
    }
}
