/*
 * A collapsible panel that shows the hop-by-hop result of a route trace held in the
 * activity-scoped TraceRouteViewModel, which it shares with the other trace widgets. It starts
 * hidden and reacts to three observed streams: traceRoutes fills the hop list and shows the
 * start-point line, loading empties the list and can hide the panel, and optionEvent under the key
 * "trace_domain_ip" drives the status header. While that option is checked the header shows a
 * spinning icon and the start-point button is hidden. Once it is unchecked, the spin stops and one
 * second later the header turns into success or failure, depending on whether the last hop matches
 * the target host.
 */
package com.zenlanex.ipexplore.trace.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TraceBottomSheetBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.utils.ColorUtils;
import com.zenlanex.ipexplore.app.utils.LineItemDecoration;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.view.adapter.TraceHopAdapter;
import com.zenlanex.ipexplore.trace.viewmodel.TraceRouteViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import router.TraceRouter;

public class TraceBottomSheetView extends NestedScrollView {
    TraceBottomSheetBinding binding;
    private TraceRouteViewModel viewModel;
    private TraceHopAdapter adapter;
    /**
     * Pivots at half the icon's own width and height, so the icon spins about its centre; duration
     * and repeat mode are set each time startTraceAnimation runs.
     */
    private RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);


    public TraceBottomSheetView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TraceBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TraceBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Success is judged only by the adapter's last hop matching targetHost, so the hops must
     * already be in the adapter. It also brings back the start-point button that hideTraceButton
     * hid when the trace began.
     */
    private void updateTraceStatus() {
        boolean isEndIp = adapter.hasTargetInLastHop(viewModel.targetHost);
        binding.startPointText.setVisibility(VISIBLE);

        if (isEndIp) {
            binding.traceTitle.setText(buildStatusText("已完成追踪路由", ""));
            binding.traceTitle.setTextColor(ColorUtils.getColor(this, R.color.green_009900));
            binding.statusIcon.setImageResource(R.mipmap.ic_trace_scuess);
        } else {
            binding.traceTitle.setText(buildStatusText("追踪路由", "失败，可能网络不通，可修改上方\"发起点\"再试哦"));
            binding.traceTitle.setTextColor(ColorUtils.getColor(this, R.color.red_trace));
            binding.statusIcon.setImageResource(R.mipmap.ic_trace_error);
        }
    }

    private String buildStatusText(String prefix, String suffix) {
        String detail;
        if (StringUtils.isNotEmpty(viewModel.currentDomain)) {
            detail = String.format("%s %s %s",
                    prefix,
                    viewModel.currentDomain,
                    StringUtils.isNotEmpty(viewModel.targetHost) ? String.format("(%s)", viewModel.targetHost) : "");
        } else {
            detail = String.format("%s %s", prefix, viewModel.targetHost);
        }
        if (StringUtils.isNotEmpty(suffix)) {
            detail += "," + suffix;
        }
        return detail;
    }

    /**
     * The suppression covers the full-list notifyDataSetChanged in clearResults.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        this.setVisibility(View.GONE);
        // The cast requires the view to be inflated with an AppCompatActivity context. Scoping the
        // ViewModel to the activity gives this panel the same instance as the toolbar and IP list.
        AppCompatActivity act = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(act).get(TraceRouteViewModel.class);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the parent attaches the inflated layout directly inside the scroll view.
        binding = TraceBottomSheetBinding.inflate(inflater, this);

        adapter = new TraceHopAdapter();
        binding.traceList.setLayoutManager(new LinearLayoutManager(getContext()));

        LineItemDecoration lineDecorator = new LineItemDecoration();
        lineDecorator.setColor(ContextCompat.getColor(getContext(), R.color.line_EBE9E9));
        lineDecorator.setSpacing(1);
        binding.traceList.addItemDecoration(lineDecorator);

        binding.traceList.setAdapter(adapter);


        // The observers are bound to the activity's lifecycle, not the view's, so they stay active
        // as long as the activity does.
        viewModel.traceRoutes.observe(act, traces -> {
            showResultList(traces);
        });

        viewModel.loading.observe(act, (Boolean flag) -> {
            clearResults(flag);
        });

        viewModel.optionEvent.observe(act, (KeyValueHolder holder) -> {
            onTraceStateChanged(holder);
        });

        binding.startPointText.setOnClickListener((v) -> {
            onShareClick(act, v);
        });
    }

    /**
     * A null list leaves visibility as it is, while any non-null list reveals the panel. The
     * start-point line is built from the ViewModel's point item as "city (ISP)".
     */
    private void showResultList(List traceRoutes) {
        if (traceRoutes != null) {
            this.setVisibility(View.VISIBLE);
        }
        binding.pointLayout.setVisibility(VISIBLE);
        TracePointItemEntity point = viewModel.getPointItem();
        String info = String.format("发起点：%s (%s)", point.getCity(), point.getIsp());
        binding.changePointText.setText(info);
        adapter.setTraces(traceRoutes);
        notifyResultsUpdated();
    }

    private void notifyResultsUpdated() {
    }

    /**
     * A true loading flag hides the panel. The adapter is emptied whichever way the flag goes.
     */
    private void clearResults(Boolean zeroRoutes) {
        if (zeroRoutes) {
            this.setVisibility(View.GONE);
        }
        adapter.setTraces(null);
        adapter.notifyDataSetChanged();
    }

    private void hideTraceButton() {
        binding.startPointText.setVisibility(GONE);
    }

    /**
     * A checked item means a trace has started and an unchecked one means it ended. The status is
     * computed one second after the end, against whatever hops the adapter holds by then.
     */
    private void onTraceStateChanged(KeyValueHolder holder) {
        OptionItem item = (OptionItem) holder.getValue();
        if ("trace_domain_ip".equals(holder.getKey())) {
            if (item.isChecked()) {
                startTraceAnimation();
                // Posting to the main looper defers hiding the button until after the current
                // message has been handled.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> hideTraceButton(), 1);
            } else {
                stopTraceAnimation();
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> updateTraceStatus(), 1000);

            }
        }
    }

    private void onShareClick(AppCompatActivity act, View v) {
        String host = viewModel.targetHost;
        if (StringUtils.isNotEmpty(host) && IpUtils.isIp(host)) {
            String protocolStr;
            if (IpUtils.isIpv4(host)) {
                protocolStr = "ipv4";
            } else {
                protocolStr = "ipv6";
            }
            Set<String> set = new HashSet<>();
            set.add(protocolStr);
            TraceRouter.openPointSelect(act, viewModel.getPointItem(), com.alibaba.fastjson.JSON.toJSONString(set));
        }
    }

    /**
     * With INFINITE repeats in REVERSE mode, the icon turns 0→360 over 2 s and then back, until
     * stopTraceAnimation clears it.
     */
    private void startTraceAnimation() {
        rotateAnimation.setDuration(2000);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);

        adapter.setTargetIp(viewModel.targetHost);
        this.setVisibility(View.VISIBLE);
        binding.traceTitle.setTextColor(ColorUtils.getColor(this, R.color.colorPrimary));
        binding.traceTitle.setText(buildStatusText("正在追踪路由", ""));
        binding.statusIcon.setImageResource(R.mipmap.ic_trace_loading);
        binding.statusIcon.startAnimation(rotateAnimation);
    }

    /**
     * Checks for an attached animation first, so calling this when no trace was started is
     * harmless.
     */
    private void stopTraceAnimation() {
        if (binding.statusIcon.getAnimation() != null) {
            binding.statusIcon.clearAnimation();
        }
    }
}
