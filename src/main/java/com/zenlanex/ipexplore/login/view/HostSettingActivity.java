package com.zenlanex.ipexplore.login.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenlanex.baidumap.utils.MapViewHelper;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.viewmodel.UserViewModel;
import com.zenlanex.netrequest.utils.ActivityStack;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;

import app.binding.HostSettingBinding;

public class HostSettingActivity extends BaseMvvmTitleActivity<UserViewModel, HostSettingBinding> {

    @Override
    protected void initView() {
        // Starts the editor with the base URL currently in effect.
        viewBinding.host.setText(UrlConfig.resolveBaseUrl());
        viewBinding.save.setOnClickListener(this::saveRequestHost);
        String hostAddress = MapViewHelper.getMapHost();
        // Falls back to a built-in tile address when the stored map host is null or empty.
        if (!StringUtils.isNotEmpty(hostAddress)) {
            hostAddress = "http://map.tiles.example/tile/";
        }

        viewBinding.mapHost.setText(hostAddress);
        viewBinding.mapSave.setOnClickListener(this::saveMapHost);
    }

    private void saveRequestHost(View view) {
        String input = viewBinding.host.getText().toString().trim();
        // Rejects input with any other scheme, and input whose path lacks the trailing slash; both
        // the prefix and the slash rule must pass.
        if ((!input.startsWith("http://") && !input.startsWith("https://")) || !input.endsWith("/")) {
            Toast.makeText(this, "请输入合法的URL,以http://或者https://开头，/结尾", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // 校验URL格式
                new URL(input);
                // Stored only after the URL constructor accepts the string; that constructor
                // parses the text and opens no connection.
                AppPrefs.setRequestHost(input);
                Toast.makeText(this, "设置成功，请重新打开APP", Toast.LENGTH_SHORT).show();
                // A main-looper Handler finishes all activities 1000 ms after the success toast.
                // The message code 1 is never inspected.
                Handler mHandler = new Handler(getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        ActivityStack.getInstance().finishAll();
                    }
                };
                mHandler.sendEmptyMessageDelayed(1, 1000L);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Toast.makeText(this, "请输入合法的URL", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void saveMapHost(View view) {
        // Same steps as saveRequestHost, but persisted through MapViewHelper, so only the map host
        // changes.
        String input = viewBinding.mapHost.getText().toString().trim();
        if ((!input.startsWith("http://") && !input.startsWith("https://")) || !input.endsWith("/")) {

            Toast.makeText(this, "请输入合法的URL,以http://或者https://开头，/结尾", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // 校验URL格式
                new URL(input);
                MapViewHelper.setMapHost(input);
                Toast.makeText(this, "设置成功，请重新打开APP", Toast.LENGTH_SHORT).show();
                Handler mHandler = new Handler(getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        ActivityStack.getInstance().finishAll();
                    }
                };
                mHandler.sendEmptyMessageDelayed(1, 1000L);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Toast.makeText(this, "请输入合法的URL", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar beeToolBarStyle) {
        return true;
    }

    @Override
    protected HostSettingBinding inflateBinding() {
        return HostSettingBinding.inflate(getLayoutInflater());
    }
}
