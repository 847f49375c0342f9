/*
 * Collects one or more IPv4/IPv6 addresses in a vertical list of IPV6InputView rows, capped at
 * viewModel.getMaxCount(), and posts them joined by "/" on the RxBus key "ipip_selectip" before
 * finishing. Rows come from typing (a row's onReset appends another), from the view model's
 * ipListResult after parseIntent, or from the clipboard. Clipboard rows come from
 * showHistorySnackbar, which runs 100 ms after initData, parses the clipboard off the main thread
 * and offers the IPs in a snackbar. Any attempt to pass the cap triggers showLimitHint, and a
 * "finish_input" bus event closes the screen.
 */
package com.zenlanex.ipexplore.home.view.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.home.utils.ClipboardUtils;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.utils.ItemActionListener;
import com.zenlanex.ipexplore.home.viewmodel.IPInputViewModel;
import com.zenlanex.ipexplore.ip.view.widget.IPV6InputView;
import com.zenlanex.ipexplore.ocr.OcrCameraNavKt;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.List;

import app.binding.IpCopyNoticeBinding;
import app.binding.IpInputBinding;

public class IPInputActivity extends BaseMvvmTitleActivity<IPInputViewModel, IpInputBinding> {

    private Snackbar snackbar;
    /**
     * Subscribed in initViews and unregistered in onDestroy with this same Observable, so the
     * field must keep the instance that was registered.
     */
    private Observable<String> finishEvents = RxBus.getDefault().observeKey("finish_input");
    /**
     * Moves horizontally from 0 to 1% of the parent width with no vertical motion; showLimitHint
     * sets its duration and repeats so the size notice shakes.
     */
    private final TranslateAnimation shakeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,
            Animation.RELATIVE_TO_PARENT,0.01f,Animation.RELATIVE_TO_PARENT,0f,Animation.RELATIVE_TO_PARENT,0f);;
    @Override
    protected void initViews() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btnSearch.setOnClickListener(this::onSubmitClick);
        binding.ivScan.setOnClickListener(this::onOcrClick);
        binding.btnCopy.setOnClickListener(this::onSubmitAllClick);

        // Each ipListResult value replaces every existing row rather than appending.
        viewModel.ipListResult.observe(this,this::showIpList);
        finishEvents.subscribe(this::onFinishEvent);

        // The scan icon is hidden unless the user detail flag allows IP scanning; onOcrClick
        // checks the same flag again on click.
        if(AppPrefs.getUserDetail().getIpScanEnable()){
            binding.ivScan.setVisibility(View.VISIBLE);
        }else{
            binding.ivScan.setVisibility(View.GONE);
        }

    }

    private void showIpList(List<String> ips) {

        binding.llInputip.removeAllViews();
        addIpViews(ips);
    }

    private void onFinishEvent(String event)throws Exception{

        finish();
    }

    @Override
    protected void initData() {
        // The layout params are changed in place so the bar view's height equals the status bar
        // height, standing in for the hidden toolbar.
        ViewGroup.LayoutParams params = binding.barView.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(this);
        // An empty first row is added before parseIntent, so the screen starts with one input even
        // if the intent yields no IPs.
        addIpInput(null);
        viewModel.parseIntent(getIntent());
        // The clipboard check is posted to the main looper and runs 100 ms later through
        // onDelayedStart.
        new Handler().postDelayed(this::onDelayedStart,100);
    }

    @Override
    protected IpInputBinding createBinding() {
        return IpInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowToolBar(@NonNull BeeToolBar toolBar) {
        return false;
    }

    public void showHistorySnackbar(){
        // Emits at most one list and never completes; if the clipboard is empty or parses to no
        // IPs, nothing is emitted and no snackbar appears.
        Observable.<List<String>>create(emitter -> {
            String clipText = ClipboardUtils.getClipboardText(IPInputActivity.this);
            if (StringUtils.isNotEmpty(clipText)) {
                List<String> history = viewModel.parseIps(clipText);
                // The preview is trimmed to maxCount + 2 items. With a cap of 20, for example, 30
                // clipboard IPs keep 22, and addIpViews later cuts them to 20 and shows the limit
                // hint.
                if(history.size() >= viewModel.getMaxCount()+ 2){
                    history = history.subList(0,viewModel.getMaxCount()+2);
                }
                if (history.size() > 0) {
                    emitter.onNext(history);
                }
            }
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {

                    // After 200 ms the clipboard is cleared so the same text is not offered again,
                    // and every row is replaced by the parsed list.
                    private void onParseClick(List<String> history,View view) {
                        snackbar.dismiss();
                        showLoading();
                        new Handler().postDelayed(()->{
                            ClipboardUtils.clearClipboard(IPInputActivity.this);
                            binding.llInputip.removeAllViews();
                            addIpViews(history);
                        },200);

                    }

                    @Override
                    public void onNext(@NonNull List<String> history) {

                        StringBuilder historyBuild = new StringBuilder();
                        // The loop runs max(5, size) times but appends only existing items, so the
                        // preview lists every parsed IP separated by spaces.
                        int maxCount = Math.max(5, history.size());
                        for (int i = 0; i < maxCount; i++) {
                            if (i < history.size()) {
                                historyBuild.append(history.get(i)).append(" ");
                            }

                        }
                        if (snackbar == null) {
                            // The snackbar is created once and reused. It lasts 5000 ms, and its
                            // own text is blanked and its background made transparent so the
                            // inflated notice view supplies the content.
                            snackbar = Snackbar.make(viewBinding.getRoot(), "", 5000);
                            TextView textView = ((Snackbar.SnackbarLayout) snackbar.getView()).findViewById(R.id.snackbar_text);
                            textView.setText("");
                            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                        }
                        // A new notice view is inflated for each emission and inserted at index 0
                        // of the reused snackbar's layout.
                        IpCopyNoticeBinding childBinding = IpCopyNoticeBinding.inflate(LayoutInflater.from(IPInputActivity.this));
                        childBinding.snackDescText.setText(historyBuild.toString());
                        childBinding.parseText.setOnClickListener((view) -> {
                            onParseClick(history,view);
                        });
                        ((Snackbar.SnackbarLayout) snackbar.getView()).addView(childBinding.getRoot(), 0);

                        snackbar.show();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * Overridden to hide the inline loading view, so callers of hideSnackBar here end the loading
     * state.
     */
    @Override
    protected void hideSnackBar(){

        binding.loading.hide();
    }

    @Override
    protected void showLoading(){
        binding.loading.showLoading();
    }

    /**
     * With isSubmit true, rows keep their order and duplicates; with false they are de-duplicated.
     * A null or empty result posts nothing and the screen stays open.
     */
    private void submitIps(boolean isSubmit) {
        String result = collectIps(isSubmit);
        if (StringUtils.isNotEmpty(result)) {
            RxBus.getDefault().postToKey("ipip_selectip", result);
            finish();
        }
    }

    private void addIpInput(String text) {
        // The cap is enforced here; past it only the limit hint runs. Tag and index are both set
        // to the child count before adding, i.e. the row's position at creation, and are not
        // renumbered after removals.
        if(binding.llInputip.getChildCount()<viewModel.getMaxCount()){
            IPV6InputView tmp = new IPV6InputView(this);
            if (StringUtils.isNotEmpty(text)) {
                tmp.setIPStr(text);
            }
            tmp.setTag(binding.llInputip.getChildCount());

            tmp.setCallback( new ItemActionListener() {

                @Override
                public void remove(int index) {
                    // With several rows, focus moves to a neighbour and the row is removed. The
                    // last remaining row is cleared instead, so at least one input stays on
                    // screen.
                    if (binding.llInputip.getChildCount() > 1) {
                        focusNeighbor(tmp);
                        binding.llInputip.removeView(tmp);
                    }else if(binding.llInputip.getChildCount() == 1){
                        focusNeighbor(tmp);
                        tmp.clear();
                    }
                    refreshLimitView();
                }

                @Override
                public void onReset() {
                    // Appends a new empty row, which is still subject to the cap.
                    addIpInput(null);
                }

                @Override
                public void onStop() {
                    // The clipboard snackbar is dismissed only if it has been created and is
                    // showing.
                    if (snackbar != null && snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }


                @Override
                public void onStart() {
                    // Submits exactly like the search button.
                    submitIps(true);
                }

                @Override
                public void setEnabled(boolean enabled) {

                }
            });
            tmp.setIndex(binding.llInputip.getChildCount());
            binding.llInputip.addView(tmp);
            // 130 is View.FOCUS_DOWN, so the scroll view jumps to the bottom where the new row
            // sits.
            binding.inputScroll.fullScroll(130);
            tmp.focusAndSelectEnd();
        } else{
            showLimitHint();
        }

    }

    private void showLimitHint(){
        // The animation plays 11 times (1 + 10 repeats) at 80 ms each, about 880 ms of shaking.
        shakeAnimation.setDuration(80);
        shakeAnimation.setRepeatCount(10);


        // The notice names the current cap and replaces the general notice while it is visible.
        binding.tvSizeNotice.setText(String.format("为了较优的展示效果，只会帮您查前%s个IP",viewModel.getMaxCount()));

        binding.tvSizeNotice.setVisibility(View.VISIBLE);
        binding.tvNotice.setVisibility(View.GONE);

        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时触发
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时触发
            }
        });

        // 开始动画
        binding.tvSizeNotice.startAnimation(shakeAnimation);
    }

    private void refreshLimitView(){

        // At or above the cap the limit hint is shown; below it the general notice returns.
        if(binding.llInputip.getChildCount() >= viewModel.getMaxCount()){
            showLimitHint();
        }else{
            binding.tvSizeNotice.setVisibility(View.GONE);
            binding.tvNotice.setVisibility(View.VISIBLE);
        }

    }

    private void addIpViews(List<String> ips){
        // Lists longer than the cap show the hint and are cut to the first maxCount items before
        // anything is added.
        if(ips.size()> viewModel.getMaxCount()){
            showLimitHint();
            ips = ips.subList(0, viewModel.getMaxCount());
        }
        // More than 10 rows shows loading. The loop calls hideSnackBar only when the final item is
        // added, and it stops early with the hint once the existing rows plus new ones reach the
        // cap.
        if(ips.size()>10){
            showLoading();
        }
        for (int i = 0; i < ips.size(); i++) {
            String ipText = ips.get(i);
            if (binding.llInputip.getChildCount() < viewModel.getMaxCount()) {
                addIpInput( ipText);
                if (i == ips.size() - 1) {
                    hideSnackBar();
                    break;
                }
            }else {
                showLimitHint();
                break;
            }
        }
        // Focus ends on the last row.
        if(binding.llInputip.getChildCount()>0){
            ((IPV6InputView) binding.llInputip.getChildAt(binding.llInputip.getChildCount() - 1)).focusAndSelectEnd();
        }
    }

    /**
     * Finds the current row's position: the first row hands focus to the next one, any other row
     * to the previous one. If the first row is the only row, getChildAt(1) returns null and focus
     * is left alone.
     */
    private void focusNeighbor(IPV6InputView current) {
        int count = binding.llInputip.getChildCount();
        if (count > 0) {
            IPV6InputView neighbor = null;
            for (int i = 0; i < count; i++) {
                if ((IPV6InputView) binding.llInputip.getChildAt(i) == current) {
                    if (i == 0) {
                        neighbor = (IPV6InputView) binding.llInputip.getChildAt(i + 1);
                    } else {
                        neighbor = (IPV6InputView) binding.llInputip.getChildAt(i - 1);
                    }

                }
                if (neighbor != null) {
                    neighbor.focusAndSelectEnd();
                }
            }
        }
    }

    private String collectIps(boolean isSubmit) {
        StringBuilder build = new StringBuilder();
        HashSet<String> ips = null;
        for (int i = 0; i < binding.llInputip.getChildCount(); i++) {
            IPV6InputView child = (IPV6InputView) binding.llInputip.getChildAt(i);
            String ip = child.getIPStr();
            if (StringUtils.isNotEmpty(ip)) {
                if (IpUtils.isIpv4(ip) || IpUtils.isIpv6(ip)) {
                    if (isSubmit) {
                        build.append(child.getIPStr());
                        if(i < binding.llInputip.getChildCount() - 1){
                            build.append("/");
                        }
                    } else {
                        if (ips == null) {
                            ips = new HashSet<>();
                        }
                        ips.add(child.getIPStr());
                    }
                } else {
                    child.showError();
                    child.focusAndSelectEnd();
                    showSnackBar("亲，有IP不合规范，细心检查一下哦！");
                    return null;
                }
            }
        }
        if (ips != null) {
            for (String ip : ips) {
                build.append(ip).append("/");
            }
        }
        String result = build.toString();
        // A trailing slash is left when the last row is empty (rows "a", "" give "a/") and in set
        // mode, so it is trimmed here.
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view){
        submitIps(true);
    }

    private void onOcrClick(View view){

        // The permission flag is checked again at click time, so a flag change since initViews is
        // still respected.
        if(AppPrefs.getUserDetail().getIpScanEnable()){
            OcrCameraNavKt.openOcrCamera(IPInputActivity.this);
        }else{
            showSnackBar("暂无该权限");
        }
    }

    private void onSubmitAllClick(View view){
        submitIps(false);
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onDestroy(){
        // Must run before super.onDestroy so the bus stops holding this activity's Observable.
        RxBus.getDefault().unregisterKey("finish_input", finishEvents);
        super.onDestroy();
    }

    private void onDelayedStart(){
        showHistorySnackbar();
    }
}
