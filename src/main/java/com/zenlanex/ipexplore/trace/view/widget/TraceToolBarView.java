/*
 * The top bar of the trace screen, holding the target input, clear, back and a second button, all
 * backed by the shared activity-scoped TraceRouteViewModel. The keyboard's search action raises
 * the "trace_domain_ip" flag and starts a trace: an IPv4 or IPv6 literal is traced as an IP,
 * anything else as a domain. Tapping the field opens TraceInputActivity for a result, passing the
 * current start point and text. While the optionEvent item for that key is checked, the clear
 * button is disabled and flTop is shown. Colors are re-applied through the skin library's
 * applySkin hook.
 */
package com.zenlanex.ipexplore.trace.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TraceToolbarBinding;
import com.zenlanex.ipexplore.app.utils.KeyboardUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.home.utils.LoadCallback;
import com.zenlanex.ipexplore.trace.view.TraceInputActivity;
import com.zenlanex.ipexplore.trace.viewmodel.TraceRouteViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;

import skin.support.widget.SkinCompatSupportable;

public class TraceToolBarView extends ConstraintLayout implements SkinCompatSupportable {

    /**
     * The request code used when opening TraceInputActivity; the activity's result comes back to
     * the host activity under this value.
     */
    public final static int REQUEST_CODE_INPUT = 103;
    TraceToolbarBinding binding;
    TraceRouteViewModel viewModel;
    /**
     * Stays null until setCallabck is called. onClearClick checks it before use.
     */
    LoadCallback callback;

    public TraceToolBarView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TraceToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TraceToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TraceToolbarBinding.inflate(inflater, this);
        AppCompatActivity act = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(act).get(TraceRouteViewModel.class);
        // Observes the activity's lifecycle, so the keyboard is requested on every resume,
        // including the return from TraceInputActivity.
        act.getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
        binding.etIpInput.setOnClickListener(this::onBackClick);
        binding.etIpInput.setOnEditorActionListener(this::onEditorAction);
        binding.ivScan.setOnClickListener(this::onMenuClick);
        // Only afterTextChanged does work: the clear icon is visible exactly when the field is
        // non-empty.
        binding.etIpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s.toString())) {
                    binding.ivClear.setVisibility(VISIBLE);
                } else {
                    binding.ivClear.setVisibility(GONE);
                }
            }
        });
        binding.ivClear.setOnClickListener(this::onClearClick);

        viewModel.optionEvent.observe(act, (KeyValueHolder holder) -> {
            onTraceStateChanged(holder);
        });
        binding.etIpInput.setOnClickListener((v) -> {
            openTraceInput(act, v);
        });
        binding.flTop.setOnClickListener(TraceToolBarView::onLogClick);
        binding.ivBack.setOnClickListener((v) -> {
            onCloseClick(act, v);
        });
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            KeyboardUtils.showKeyboard(getContext(), binding.etIpInput);
        }
    }

    private void onBackClick(View v) {
        callback.onLoadStart();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputText = getInputInfo();
            if (StringUtils.isNotEmpty(inputText)) {
                viewModel.saveFlag("trace_domain_ip", true);
                if (StringUtils.isIpv4(inputText) || StringUtils.isIpv6(inputText)) {
                    // 追踪ip
                    viewModel.traceIp(inputText, false);
                } else {
                    // 追踪域名
                    viewModel.traceDomain(inputText);
                }
            } else {
                viewModel.saveKeyValue("trace_domain_ip",
                        "请输入一个正确的域名或者IP");
            }
        }

        return false;
    }

    private void onMenuClick(View v) {
        callback.onLoadFailure();
    }

    /**
     * Setting loading to true makes the other trace widgets hide and empty their lists. The target
     * is then reset to empty and the field is cleared, which hides this icon through the text
     * watcher.
     */
    private void onClearClick(View v) {
        viewModel.setLoading(true);
        viewModel.resetTrace("");
        binding.etIpInput.setText("");
        if (callback != null) {
            callback.onLoadSuccess();
        }
    }

    /**
     * A checked item means a trace is running: clear is disabled and flTop shown. Unchecked
     * reverses both.
     */
    private void onTraceStateChanged(KeyValueHolder holder) {
        OptionItem item = (OptionItem) holder.getValue();
        if (holder.getKey().equals("trace_domain_ip")) {
            boolean enable = !item.isChecked();
            binding.ivClear.setEnabled(enable);
            binding.flTop.setVisibility(enable ? GONE : VISIBLE);
        }
    }

    /**
     * Sends the current start point and the trimmed input text to the input screen.
     */
    private void openTraceInput(AppCompatActivity act, View v) {
        Intent intent = new Intent(act, TraceInputActivity.class);
        intent.putExtra("point", viewModel.getPointItem());
        intent.putExtra("value", getInputInfo());
        act.startActivityForResult(intent, REQUEST_CODE_INPUT);
    }

    private static void onLogClick(View v) {
        XLog.d("xx");
    }

    /**
     * Trimmed, so input made only of spaces counts as empty in onEditorAction.
     */
    public String getInputInfo() {
        return binding.etIpInput.getText().toString().trim();
    }

    private static void onCloseClick(AppCompatActivity a, View v) {
        a.finish();
    }

    public void setCallabck(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Setting the text fires the text watcher, so the clear icon follows the new value.
     */
    public void setTraceInput(String inputInfo) {
        binding.etIpInput.setText(inputInfo);
    }

    public void reset() {
    }

    /**
     * Re-reads the colors from the active skin each time it is applied. The hint color is set only
     * when the resolved int is greater than zero.
     */
    @Override
    public void applySkin() {
        int color = skin.support.content.res.SkinCompatResources
                .getColor(getContext(), R.color.color_333333);
        binding.etIpInput.setTextColor(color);

        int placeHolderColor = skin.support.content.res.SkinCompatResources
                .getColor(getContext(), R.color.home_tab_title);
        if (placeHolderColor > 0) {
            binding.etIpInput.setHintTextColor(placeHolderColor);
        }
    }
}
