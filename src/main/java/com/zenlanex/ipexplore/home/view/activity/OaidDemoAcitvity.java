/*
 * Shows an identifier obtained through OaidHelper on API levels above 28, where the helper's
 * callback writes the id into tvOaid. On level 28 and below, a fixed message is shown instead.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.os.Build;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.viewmodel.OaidViewModel;
import com.zenlanex.netrequest.NetRequestConfig;

import java.util.concurrent.atomic.AtomicReference;

import oaid.OaidHelper;

import app.binding.OaidDemoActivityBinding;

public class OaidDemoAcitvity extends BaseMvvmTitleActivity<OaidViewModel, OaidDemoActivityBinding> {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        requestOaid();
    }

    private void requestOaid() {
        // A local holder, so each requestOaid call gets its own value; only showOaid and the
        // fallback branch write it.
        AtomicReference<String> oaid = new AtomicReference<>("");

        // SDK_INT > 28 means API 29 and above, matching the existing comment.
        if (Build.VERSION.SDK_INT > 28) { // 大于等于Android 10才去获取OAID
            new OaidHelper(id -> {
                showOaid(oaid,id);
            }).init(NetRequestConfig.getContext());
        }else{
            oaid.set("OAID:Android 9 以下不支持OIAD");
            binding.tvOaid.setText(oaid.get());
        }
    }

    /**
     * Stores the delivered id and puts it straight into the text view; a null id would show as
     * empty text.
     */
    private void showOaid(AtomicReference<String> oaid,String id){
        oaid.set(id);
        binding.tvOaid.setText(oaid.get());
    }

    @Override
    protected OaidDemoActivityBinding createBinding() {
        return OaidDemoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }
}
