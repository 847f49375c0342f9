/*
 * Home screen toolbar that inflates its binding into itself and wires an IP field, a history
 * indicator, a clear button, a scan button and an avatar. It shares HomeViewModel with its host
 * activity: the model's user data drives the avatar, its input text fills the field, and avatar
 * taps post a login request back through the model. The IP field cannot take focus, so a tap on it
 * works as a search button. Search, clear and scan taps go to the LoadCallback given to
 * setCallabck, as its start, success and failure methods respectively.
 */
package com.zenlanex.ipexplore.home.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.utils.LoadCallback;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.netrequest.utils.StringUtils;

import app.binding.HomeToolbarBinding;

public class HomeToolBarView extends ConstraintLayout {

    HomeToolbarBinding binding;
    LoadCallback callback;
    /**
     * Obtained with the activity as owner, so this view shares the same HomeViewModel instance as
     * other code asking that activity for it.
     */
    HomeViewModel viewModel;
    public HomeToolBarView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
      binding = HomeToolbarBinding.inflate(LayoutInflater.from(getContext()), this);
      // The context must be an AppCompatActivity; for any other context this cast throws a
      // ClassCastException.
      AppCompatActivity activity = (AppCompatActivity) getContext();
      viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
      binding.ipInput.setOnClickListener(this::onSearchClick);
      // Observers are bound to the activity lifecycle, so updates stop once the activity is
      // destroyed.
      viewModel.userLiveData.observe(activity, this::showAvatar);

      // With focus disabled the field opens no keyboard; its text arrives through setInputText
      // from the view model.
      binding.ipInput.setFocusable(false);
      binding.ipInput.setFocusableInTouchMode(false);
      binding.scan.setOnClickListener(this::onScanClick);
      binding.ipInput.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          /**
           * 控制历史记录的显示
           * @param editable
           */
          @Override
          public void afterTextChanged(Editable editable) {
              // " 当前 IP "也显示
              final String input = editable.toString();
              // History stays visible for the current-IP text or whenever a user is logged in;
              // e.g. any other IP while logged out hides it.
              if (activity.getString(R.string.ip_current).equals(input) || viewModel.isLoggedIn()) {
                  binding.history.setVisibility(View.VISIBLE);
              } else {
                  binding.history.setVisibility(View.GONE);
              }
              // 控制清空内容的显示
              if (StringUtils.isNotEmpty(input) && !activity.getString(R.string.ip_current).equals(input)) {
                  binding.clearButton.setVisibility(View.VISIBLE);
              } else {
                  binding.clearButton.setVisibility(View.GONE);
              }
          }
      });
        binding.clearButton.setOnClickListener(this::onBackClick);
        viewModel.inputTextLiveData.observe(activity, this::setInputText);
        binding.avatar.setOnClickListener(this::onLoginClick);
    }

    /**
     * 显示头像
     * @param entity
     */
    private void showAvatar(UserEntity entity) {
        // The avatar URL is the base URL followed by the entity's avatar path; the ring drawable
        // shows while loading and on error.
        ImageLoader.builder().setView(binding.avatar).setPlaceholderResId(R.drawable.defult_ring)
                .setErrorResId(R.drawable.defult_ring)
                .setImageView(binding.avatar)
                .build()
                .loadImageFade(String.format("%s%s", UrlConfig.getBaseUrl(), entity.getUserAvater()));
    }

    /**
     * 点击登陆
     * @param view
     */
    private void onLoginClick(View view) {
        // Login is requested by posting true to the shared model; whatever observes loginLiveData
        // handles it.
        viewModel.loginLiveData.postValue(true);
    }

    /**
     * 设置输入的 IP 文本
     * @param text
     */
    private void setInputText(String text) {
        binding.ipInput.setText(text);
    }

    /**
     * 点击清除
     * @param view
     */
    private void onBackClick(View view) {
        // Clear taps are reported as onLoadSuccess, and nothing happens while no callback is set.
        if(callback != null){
            callback.onLoadSuccess();
        }
    }

    /**
     * 输入框
     * @param view
     */
    private void onSearchClick(View view) {
        // A callback must be set with setCallabck before the field or the scan button is tapped.
        callback.onLoadStart();
    }

    /**
     * 点击扫描
     * @param view
     */
    private void onScanClick(View view) {
        // Scan taps are reported through onLoadFailure.
        callback.onLoadFailure();
    }

    /**
     * 重置
     */
    public void reset(){

    }

    /**
     * 获取输入框内容
     * @return
     */
    public String getInputInfo() {
      // Returns the field's text without surrounding whitespace, which can be the current-IP text
      // itself.
      return binding.ipInput.getText().toString().trim();
    }

    /**
     * 接口回调
     * @param callbackListener
     */
    public void setCallabck(LoadCallback callbackListener){
        callback = callbackListener;
    }

    public HomeToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
