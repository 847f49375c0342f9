/*
 * Edits the description of a saved IP address. The IP comes from the "ip" intent extra and is
 * shown read-only, while the user types the description. Confirm checks the IP with
 * IpUtils.isValidIp and, if it is valid, calls viewModel.saveCollection with the IP and the
 * description while a loading indicator shows. The stringResult stream finishes with RESULT_OK,
 * "desc" and "result"=true; settingEvent shows the error text instead, and Back finishes with
 * RESULT_CANCELED.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.IpCollectionActivityBinding;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.user.viewmodel.CollectionViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 收藏 地址
 * IPCollectionActivity
 */
public class IPCollectionActivity extends BaseMvvmTitleActivity<CollectionViewModel, IpCollectionActivityBinding> {
    @Override
    protected void initViews() {
        // With no toolbar (shouldShowToolBar returns false), top padding equal to the status bar
        // height keeps the content from sitting under the status bar.
        binding.llContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        binding.ivBack.setOnClickListener(this::onCancelClick);
        binding.tvSubmit.setOnClickListener(this::onConfirmClick);
        // Success and failure of saveCollection arrive on separate streams, and both call
        // hideSnackBar before acting.
        viewModel.stringResult.observe(this,this::onDescResult);
        viewModel.settingEvent.observe(this,this::onErrorMessage);
    }

    private void onCancelClick(View view){

        setResult(Activity.RESULT_CANCELED);
        finish();
        // 取消
    }

    private void onConfirmClick(View view){

        String desc = binding.descInput.getText().toString();
        if(desc==null){
            desc = "";
        }
        String ip = binding.ipInput.getIPStr();
        // An invalid IP only shows a snackbar; nothing reaches the view model and the screen stays
        // open.
        if (IpUtils.isValidIp(ip) ) {
            showLoading();
            viewModel.saveCollection(ip,desc);
        } else {
            showSnackBar("不是合法的地址");
        }
    }

    private void onDescResult(String desc){

        hideSnackBar();
        // The result carries the text currently in the input field, not the string delivered by
        // stringResult, which this method ignores.
        String inputDesc = binding.descInput.getText().toString();
        Intent result =new Intent();
        result.putExtra("desc",inputDesc);
        result.putExtra("result",true);
        setResult(Activity.RESULT_OK,result);
        finish();
    }
    private void onErrorMessage(KeyValueHolder errorMsg){
        hideSnackBar();
        // The cast assumes each settingEvent value holds a SettingData; any other type throws
        // ClassCastException here.
        SettingData setting = (SettingData )errorMsg.getValue();
        showSnackBar(setting.getValue());
    }


    @Override
    protected void initData() {

        String ip = getIntent().getStringExtra("ip");
        String desc = getIntent().getStringExtra("desc");
        // 地址不能修改
        binding.ipInput.disableInput();
        // Either extra may be absent or empty, and then that field keeps its inflated default.
        if(StringUtils.isNotEmpty(ip)){
            binding.ipInput.setIPStr(ip);
        }
        if( StringUtils.isNotEmpty(desc) ){
            binding.descInput.setText(desc);
        }

    }

    @Override
    protected IpCollectionActivityBinding createBinding() {
        return IpCollectionActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        return false;
    }
}
