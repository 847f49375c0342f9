/*
 * Shows the IP addresses the target resolved to as a paged 4-column grid of chips, with at most 8
 * per page, and lets the user pick one to trace through the shared TraceRouteViewModel. When a new
 * address list arrives, it is split into pages, the pager controls are sized, and the first
 * address is traced at once. A tap on a chip starts a new trace unless one is running. Whether a
 * trace is running comes from the optionEvent "trace_domain_ip" item and is stored in the view's
 * tag.
 */
package com.zenlanex.ipexplore.trace.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.HomeIpHeaderBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.home.utils.ListPartitioner;
import com.zenlanex.ipexplore.trace.view.adapter.StringChipAdapter;
import com.zenlanex.ipexplore.trace.viewmodel.TraceRouteViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class TraceIPListView extends LinearLayout {
    TraceRouteViewModel viewModel;
    private HomeIpHeaderBinding binding;
    private StringChipAdapter adapter;
    /**
     * Holds the pages of at most 8 addresses each. pageIndex always points into this list, so it
     * is reset and clamped against its size.
     */
    private List<List<String>> pageGroups = new ArrayList<>();
    private int pageIndex = 0;

    public TraceIPListView(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    public TraceIPListView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // The cast requires an AppCompatActivity context; the ViewModel is the activity-scoped
        // instance the other trace widgets share.
        AppCompatActivity act = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(act).get(TraceRouteViewModel.class);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = HomeIpHeaderBinding.inflate(inflater, this);
        // Four columns make a full 8-address page exactly two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 4);
        adapter = new StringChipAdapter();
        adapter.setListener(new Callback<String>() {

            @Override
            public void onItemClick(String item) {
                onIpSelected(item);
            }
        });
        binding.rlList.setLayoutManager(layoutManager);
        binding.rlList.setAdapter(adapter);

        viewModel.ipAddresses.observe(act, ips -> {
            onIpsLoaded(ips);
        });

        binding.pageDown.setOnClickListener(this::onNextClick);
        binding.pageUp.setOnClickListener(this::onPrevClick);

        viewModel.loading.observe(act, (Boolean flag) -> {
            onLoadingChanged(flag);
        });

        viewModel.optionEvent.observe(act, (KeyValueHolder holder) -> {
            onTraceStateChanged(holder);
        });
    }

    /**
     * Example: 19 addresses split into pages of 8, 8 and 3, so the pager shows "page 1 of 3". A
     * single address keeps the view hidden but is still traced. An empty list hides the view and
     * starts no trace.
     */
    private void onIpsLoaded(List<String> ips) {
        if (ips.size() > 1) {
            pageGroups = ListPartitioner.partition(ips, 8);
            this.setVisibility(View.VISIBLE);

            if (pageGroups.size() > 1) {
                // Fits four buttons and five 10dp gaps across the screen. If 10dp is 30px on a
                // 1080px screen, each button is (1080 − 150) / 4 = 232px wide.
                int buttonWidth = (UiUtil.screenWidth - UiUtil.dpToPxInt(10) * 5) / 4;
                int buttonHeight = UiUtil.dpToPxInt(30);
                // A single LayoutParams instance is shared by both pager buttons, so they always
                // get the same size and margins.
                LayoutParams layoutParams = new LayoutParams(buttonWidth, buttonHeight);
                layoutParams.topMargin = UiUtil.dpToPxInt(8);
                layoutParams.bottomMargin = UiUtil.dpToPxInt(8);
                layoutParams.leftMargin = UiUtil.dpToPxInt(8);
                layoutParams.rightMargin = UiUtil.dpToPxInt(3);
                binding.pageUp.setLayoutParams(layoutParams);
                binding.pageDown.setLayoutParams(layoutParams);
                binding.llPager.setVisibility(VISIBLE);
                pageIndex = 0;
                updatePageIndicator();
            } else {
                binding.llPager.setVisibility(GONE);
            }
            // After a new list, the grid always shows the first page.
            List<String> gridIps = pageGroups.get(0);
            adapter.setItems(gridIps);
        } else {
            this.setVisibility(GONE);
        }
        if (ips.size() > 0) {
            String firstIp = ips.get(0);
            startTrace(firstIp);
        }
    }

    private void onNextClick(View v) {
        changePage(false);
    }

    private void onPrevClick(View v) {
        changePage(true);
    }

    /**
     * Only hides the view. A false flag does not show it again; onIpsLoaded decides visibility
     * when the next list arrives.
     */
    private void onLoadingChanged(Boolean flag) {
        if (flag) {
            this.setVisibility(GONE);
        }
    }

    /**
     * The tag stays null until the first event. Afterwards it is TRUE while a trace runs and FALSE
     * once it ends, and onIpSelected reads it.
     */
    private void onTraceStateChanged(KeyValueHolder holder) {
        OptionItem item = (OptionItem) holder.getValue();
        if ("trace_domain_ip".equals(holder.getKey())) {
            // The tag records whether a trace is currently running
            if (item.isChecked()) {
                this.setTag(Boolean.TRUE);
            } else {
                this.setTag(Boolean.FALSE);
            }
        }
    }

    private void updateAdapterSelection(String ip) {
        if (adapter != null) {
            adapter.setSelectedText(ip);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both directions clamp. "Previous" on page 0 stays at 0, and with 3 pages "next" on index 2
     * stays at 2.
     */
    private void changePage(boolean prev) {
        if (prev) {
            pageIndex = Math.max(pageIndex - 1, 0);
        } else {

            pageIndex = Math.min(pageIndex + 1, pageGroups.size() - 1);
        }
        updatePageIndicator();
        List<String> ips = pageGroups.get(pageIndex);
        adapter.setItems(ips);
    }

    /**
     * Each button is hidden at its end of the range. The label is 1-based, so index 1 of 3 pages
     * reads page 2 of 3 with both buttons showing.
     */
    private void updatePageIndicator() {
        if (pageIndex < 1) {
            binding.pageUp.setVisibility(GONE);
        } else {
            binding.pageUp.setVisibility(VISIBLE);
        }
        if (pageIndex >= pageGroups.size() - 1) {
            binding.pageDown.setVisibility(GONE);
        } else {
            binding.pageDown.setVisibility(VISIBLE);
        }
        binding.pageSize.setText(String.format("第%s页，共%s页", pageIndex + 1, pageGroups.size()));
    }

    /**
     * Order matters: the chip is marked selected, previous trace state is reset for this IP, the
     * running flag is raised, and only then is the trace started.
     */
    private void startTrace(String ip) {
        adapter.setSelectedText(ip);
        viewModel.resetTrace(ip);
        viewModel.saveFlag("trace_domain_ip", true);
        viewModel.traceIp(ip, true);
    }

    /**
     * A null tag (no event yet) or FALSE starts the trace. TRUE leaves the current trace running
     * and posts a notice, under the same key, that switching must wait until it finishes.
     */
    private void onIpSelected(String ip) {
        Object isTracing = this.getTag();
        if (isTracing == null) {
            startTrace(ip);
            updateAdapterSelection(ip);
        } else {
            if (!(boolean) isTracing) {
                startTrace(ip);
                updateAdapterSelection(ip);
            } else {
                viewModel.saveKeyValue("trace_domain_ip",
                        "当前任务正在执行，结束以后才能切换");
            }
        }
    }
}
