/*
 * Lets the user enter a trace target and pick a start point, then hands both back to the caller.
 * The start point arrives as the required point extra and an optional value extra prefills the
 * input. Both the start-point field and the start button send the trimmed input to
 * viewModel.checkTarget, whose answer comes back through onCheckResult. Depending on that answer
 * the screen opens the start-point picker, shows an error, or finishes with the value and point as
 * RESULT_OK. Separately, 100 ms after initData the first IP found on the clipboard is offered in a
 * snackbar that can copy it into the input.
 */
package com.zenlanex.ipexplore.trace.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.google.android.material.snackbar.Snackbar;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.utils.ClipboardUtils;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.trace.model.TraceCheckEntity;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.viewmodel.TraceCheckViewModel;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.binding.IpCopyNoticeBinding;
import app.binding.TraceInputActivityBinding;
import router.TraceRouter;

public class TraceInputActivity extends BaseMvvmTitleActivity<TraceCheckViewModel, TraceInputActivityBinding> {


    private Snackbar snackbar;


    public boolean initialized = false;

    private void hideErrorTip() {
        binding.tvPointError.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSelectClick(View view) {
        String value = binding.etInputTrace.getEditText().getText().toString().trim();
        // Disabling the start field blocks repeat taps until onCheckResult re-enables it.
        binding.etStartStation.setEnabled(false);
        viewModel.checkTarget(value, true);
    }

    /**
     * Both controls are re-enabled first because either may have been disabled by the request.
     * With isOpenSelect set, an error goes to the input field and otherwise the picker opens with
     * the current point and the target's JSON; without it, an error shows as a snackbar and a
     * clean result either returns or asks for another start point.
     */
    private void onCheckResult(TraceCheckEntity entityList) {
        binding.etStartStation.setEnabled(true);
        binding.btnTraceStart.setEnabled(true);
        String error = entityList.getError();
        if (entityList.isOpenSelect()) {
            if (StringUtils.isNotBlank(error)) {
                binding.etInputTrace.setError(error);
            } else {
                binding.etInputTrace.setError("");
                TraceRouter.openPointSelect(this, viewModel.defaultPointItem, JSON.toJSONString(entityList.getTarget()));
            }
        } else {
            if (StringUtils.isNotBlank(error)) {
                showSnackBar(error);
            } else {
                binding.etInputTrace.setError("");
                hideErrorTip();
                // The target must support the current start point's type to finish; otherwise the
                // message lists viewModel.protocols between a fixed prefix and suffix with no
                // separator, so ICMP and TCP read as ICMPTCP.
                if (viewModel.containsType(entityList.getTarget(), viewModel.defaultPointItem.getType())) {
                    returnResult(binding.etInputTrace.getEditText().getText().toString().trim());
                } else {
                    StringBuilder sb = new StringBuilder("请选择支持");
                    for (String pro : viewModel.protocols) {
                        sb.append(pro);
                    }
                    sb.append("的发起点");
                    showError(sb.toString());
                }
            }
        }

    }

    private void onCheckClick(View view) {
        String value = binding.etInputTrace.getEditText().getText().toString().trim();
        // Disabling the button blocks a second check until onCheckResult re-enables it.
        binding.btnTraceStart.setEnabled(false);
        viewModel.checkTarget(value, false);
    }

    /**
     * Runs on Schedulers.single() and emits at most one item, the first IP that IpUtils finds in
     * non-blank clipboard text; with no IP nothing is emitted and no snackbar appears.
     */
    private void loadLocalIp(ObservableEmitter<String> emitter) throws Exception {
        String clipBoard = ClipboardUtils.getClipboardText(this);
        if (StringUtils.isNotBlank(clipBoard)) {
            List<String> ipList1 = IpUtils.extractIps(clipBoard);
            if (ipList1.size() > 0) {
                emitter.onNext(ipList1.get(0));
            }
        }
    }


    private void loadIpDelayed() {
        showSuggestions();
    }

    private void showError(String message) {
        binding.tvPointError.setVisibility(View.VISIBLE);
        binding.tvPointError.setText(message);
    }

    @Override
    protected void initViews() {
        // The point extra is required because its ISP is read at once; when the ISP is the literal
        // 本机 the start field keeps its layout text, otherwise it shows the point's summary.
        TracePointItemEntity pointItemEntity = (TracePointItemEntity) getIntent().getSerializableExtra("point");
        viewModel.defaultPointItem = pointItemEntity;
        if (!"本机".equals(pointItemEntity.getIsp())) {
            refreshStartPoint();
        }
        String inputValue = getIntent().getStringExtra("value");
        if (StringUtils.isNotBlank(inputValue)) {
            binding.etInputTrace.getEditText().setText(inputValue);
        }
        binding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        binding.ivTranceInputBack.setOnClickListener(this::onBackClick);
        binding.etStartStation.setOnClickListener(this::onSelectClick);
        viewModel.checkResult.observe(this, this::onCheckResult);
        binding.etInputTrace.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input also clears any error left from an earlier check.
                if (!StringUtils.isNotBlank(s.toString())) {
                    binding.etInputTrace.setError("");
                }
            }
        });
        binding.btnTraceStart.setOnClickListener(this::onCheckClick);
    }

    @Override
    protected void initData() {
        // The clipboard read is posted 100 ms after initData through a Handler on the main thread.
        new Handler().postDelayed(this::loadIpDelayed, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A point returned from the picker replaces the default point; a missing point extra
        // leaves the start field text unchanged.
        if (requestCode == TracePointActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            TracePointItemEntity pointItemEntity = (TracePointItemEntity) data.getSerializableExtra("point");
            viewModel.defaultPointItem = pointItemEntity;
            refreshStartPoint();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the value and point keys that TraceActivity reads for request code 103, and the point
     * comes from the view model, so a point picked on this screen travels back too.
     */
    void returnResult(String tace) {
        Intent intent = new Intent();
        intent.putExtra("value", tace);
        intent.putExtra("point", viewModel.getDefaultPointItem());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected TraceInputActivityBinding createBinding() {
        return TraceInputActivityBinding.inflate(getLayoutInflater());
    }


    public void showSuggestions() {
        // The clipboard is read on the scheduler from Schedulers.single(), and the snackbar is built
        // back on the main thread.
        Observable.create((ObservableOnSubscribe<String>) this::loadLocalIp)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String ip) {

                        // The snackbar is built once with a 5000 ms duration and then reused; its
                        // own text is blanked and its background made transparent so only the
                        // inflated notice is visible.
                        if (snackbar == null) {
                            snackbar = Snackbar.make(rootBinding.getRoot(), "", 5000);
                            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                            textView.setText("");
                            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                        }
                        IpCopyNoticeBinding binding = IpCopyNoticeBinding.inflate(LayoutInflater.from(TraceInputActivity.this));
                        binding.snackDescText.setText(ip);
                        //设置点击事件
                        binding.parseText.setOnClickListener(v -> onCopyClick(ip, v));
                        Snackbar.SnackbarLayout snackLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                        // Index 0 places the notice ahead of the snackbar's own children.
                        snackLayout.addView(binding.getRoot(), 0);
                        snackbar.show();
                    }


                    // binding here is the activity's field, not the notice binding local to
                    // onNext; clearing the clipboard means a later showSuggestions finds no IP to
                    // offer.
                    private void onCopyClick(String copyIp, View v) {
                        snackbar.dismiss();
                        ClipboardUtils.clearClipboard(TraceInputActivity.this);
                        if (binding.etInputTrace.getEditText() != null) {
                            binding.etInputTrace.getEditText().setText(copyIp);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void refreshStartPoint() {
        TracePointItemEntity pointItemEntity = viewModel.defaultPointItem;
        hideErrorTip();
        if (pointItemEntity != null) {
            // Formats the start field as city followed by ISP and type in parentheses, e.g.
            // Shanghai, Telecom and ICMP give Shanghai (Telecom ICMP); the error tip is hidden
            // even when no point is set.
            String text = String.format("%s (%s %s)", pointItemEntity.getCity(), pointItemEntity.getIsp(), pointItemEntity.getType());
            binding.etStartStation.setText(text);
        }
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }

}
