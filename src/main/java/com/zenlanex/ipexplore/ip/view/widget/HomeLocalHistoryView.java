/*
 * A home header block that lists IP history from the shared HomeViewModel in a four-column grid,
 * switching between two adapters. localHistoryList puts up to three recent entries plus a "更多历史"
 * tile into historyAdapter. historyLoaded swaps in pagedAdapter and splits the view model's
 * history groups into pages of eight. pages and pageIndex hold the paging state that
 * onHistoryChanged, onGeoInfoChanged and the page buttons share. The highlighted tile is chosen by
 * the key that buildHistoryKey makes from an IP and its index.
 */
package com.zenlanex.ipexplore.ip.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.home.model.IPGeoInfoBean;
import com.zenlanex.ipexplore.home.model.IpLocationEntity;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.utils.ListPartitioner;
import com.zenlanex.ipexplore.home.view.adapter.IpAdapter;
import com.zenlanex.ipexplore.home.view.adapter.IpLocationAdapter;
import com.zenlanex.ipexplore.home.viewmodel.HomeViewModel;
import com.zenlanex.ipexplore.user.model.IpEntity;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

import callback.Callback;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeIpHeaderBinding;

public class HomeLocalHistoryView extends LinearLayout {
    private IpAdapter historyAdapter;
    private IpLocationAdapter pagedAdapter;
    private HomeIpHeaderBinding binding;
    /**
     * Pages of at most eight entries from ListPartitioner; empty until the first completed history
     * load.
     */
    private List<List<IpLocationEntity>> pages;//数据分组
    /**
     * Zero-based index into pages of the page currently in pagedAdapter.
     */
    private int pageIndex;

    public HomeLocalHistoryView(@NonNull @NotNull Context context) {
        super(context);
        this.pages = new ArrayList<>();
        this.pageIndex = 0;
        init();
    }

    public HomeLocalHistoryView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pages = new ArrayList<>();
        this.pageIndex = 0;
        init();
    }


    private void init() {

        // The cast requires an AppCompatActivity; the same activity scopes the view model and owns
        // every observer.
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        this.binding = HomeIpHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(appCompatActivity, 4);
        this.binding.rlList.setLayoutManager(gridLayoutManager);
        this.historyAdapter = new IpAdapter();
        this.pagedAdapter = new IpLocationAdapter();
        HomeViewModel viewModel = new ViewModelProvider(appCompatActivity).get(HomeViewModel.class);
        pagedAdapter.setViewModel(viewModel);
        setOrientation(VERTICAL);

        //本地历史记录发生了变化
        viewModel.historyLoaded.observe(appCompatActivity,
                aBoolean -> onHistoryChanged(viewModel, aBoolean));

        //当前IP的信息发生了变化
        viewModel.geoInfo.observe(appCompatActivity,
                ipGeoInfoBean -> onGeoInfoChanged(viewModel, ipGeoInfoBean));

        this.binding.pageUp.setOnClickListener(view -> onPrevPage(view));
        this.binding.pageDown.setOnClickListener(view -> onNextPage(view));
        viewModel.localHistoryList.observe(appCompatActivity,
                ipEntities -> onLocalHistoryLoaded(ipEntities));

        historyAdapter.setOnItemClick(new Callback<IpEntity>() {
            @Override
            public void onItemClick(IpEntity item, int position) {
                handleIpClick(item, position);
            }

            // "更多历史" is the sentinel tile added by onLocalHistoryLoaded and opens the history
            // page. A valid IP clears the short list, fills the search input and starts a search.
            // Any other text is sent to queryIp with the source "local_history".
            public void handleIpClick(IpEntity ipEntity, int position) {
                if ("更多历史".equals(ipEntity.getIp())) {
                    PageNavigator.startPage(HomeLocalHistoryView.this.getContext(), PageNavigator.Page.HISTORY);
                } else {
                    String ip = ipEntity.getIp();
                    if (IpUtils.isValidIp(ip)) {
                        HomeLocalHistoryView.this.clearHistory();
                        viewModel.searchIpInput.postValue(ip);
                        viewModel.searchIp(ip);
                        return;
                    }
                    viewModel.queryIp("local_history", ip);
                }
            }
        });
    }

    /**
     * Always switches the grid to the paged adapter. While history is still loading, it only shows
     * the view. Once loaded, it rebuilds pages and opens the page that contains the focused entry.
     * Any exception is caught and printed.
     */
    private void onHistoryChanged(HomeViewModel viewModel, Boolean bool) {
        try {
            binding.rlList.setAdapter(pagedAdapter);
            if (!viewModel.isHistoryLoading()) {
                pages = ListPartitioner.partition(viewModel.getLocalHistoryGroups(), 8);

                //目前焦点在第几个ip上面
                IpLocationEntity currIpEntity =
                        viewModel.geoInfo.getValue() != null ? viewModel.geoInfo.getValue().getCurrent(): null;

                // With no focused entry, the highlight key is built from an empty IP and index -1.
                String ip = "";
                int ipIndex = -1;
                if (currIpEntity != null) {
                    ip = currIpEntity.getIp();
                    ipIndex = currIpEntity.getIndex();
                }

                if (pages.size() > 1) {
                    //根据屏幕宽度计算翻页按钮的宽度
                    int itemWidth = (UiUtil.screenWidth - UiUtil.dpToPxInt(10) * 5) / 4;
                    int itemHeight = UiUtil.dpToPxInt(30);
                    //生成布局内容
                    LinearLayout.LayoutParams layoutParams = new LayoutParams(itemWidth, itemHeight);
                    layoutParams.topMargin = UiUtil.dpToPxInt(8);
                    layoutParams.bottomMargin = UiUtil.dpToPxInt(8);
                    layoutParams.leftMargin = UiUtil.dpToPxInt(8);
                    layoutParams.rightMargin = UiUtil.dpToPxInt(3);
                    binding.pageUp.setLayoutParams(layoutParams);
                    binding.pageDown.setLayoutParams(layoutParams);
                    binding.llPager.setVisibility(View.VISIBLE);

                    //用于展现的数据集
                    List<IpLocationEntity> list = new ArrayList<>();
                    for (int i = 0; i < pages.size(); i++) {
                        List<IpLocationEntity> keywordsEntities = pages.get(i);
                        for (int j = 0; j < keywordsEntities.size(); j++) {
                            IpLocationEntity entity = keywordsEntities.get(j);
                            // Both IP and index must match, because the same IP can appear at
                            // several positions in history.
                            if (entity.getIp().equals(ip) && entity.getIndex() == ipIndex) {
                                pageIndex = i;
                                list = keywordsEntities;
                                break;
                            }
                        }
                        // Leaves the outer loop as soon as the inner loop has found the page.
                        if (list.size() > 0) {
                            break;
                        }
                    }

                    // If the focused entry is on no page, the view falls back to the first page.
                    if (list.size() < 1) {
                        pageIndex = 0;
                        list = pages.get(pageIndex);
                    }

                    String key = viewModel.buildHistoryKey(ip, ipIndex);
                    pagedAdapter.setSelectedIp(key);
                    pagedAdapter.setItems(list);
                    updatePageControls();
                }else{
                    String key = viewModel.buildHistoryKey(ip, ipIndex);
                    pagedAdapter.setSelectedIp(key);
                    pageIndex = 0;
                    pagedAdapter.setItems(pages.get(pageIndex));
                    binding.llPager.setVisibility(GONE);
                }
            }
            setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the view model has a pending key. It opens and highlights the page containing
     * that key, falling back to the first page, in the pages built by onHistoryChanged. It then
     * clears the key so that later geo emissions do not jump again.
     */
    private void onGeoInfoChanged(HomeViewModel viewModel, IPGeoInfoBean iPGeoInfoBean) {
        try {
            if (viewModel.hasPendingHistory() && StringUtils.isNotEmpty(viewModel.pendingHistoryKey)) {
                List<IpLocationEntity> newList = new ArrayList<>();
                for (int i = 0; i < pages.size(); i++) {
                    List<IpLocationEntity> keywordsEntities = pages.get(i);
                    for (int j = 0; j < keywordsEntities.size(); j++) {
                        IpLocationEntity entity = keywordsEntities.get(j);

                        if (viewModel.buildHistoryKey(entity.getIp(), entity.getIndex()).equals(viewModel.pendingHistoryKey)) {
                            pageIndex = i;
                            newList = keywordsEntities;
                            break;
                        }
                    }
                    if (newList.size() > 0) {
                        break;
                    }
                }

                if (newList.size() < 1) {
                    pageIndex = 0;
                    newList = pages.get(pageIndex);
                }

                pagedAdapter.setSelectedIp(viewModel.pendingHistoryKey);
                pagedAdapter.setItems(newList);
                viewModel.pendingHistoryKey = "";
                updatePageControls();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrevPage(View view) {
        turnPage(true);
    }

    private void onNextPage(View view) {
        turnPage(false);
    }

    /**
     * true moves back and false moves forward, clamped to the valid range; with 3 pages at index
     * 2, moving forward stays at 2.
     */
    private void turnPage(boolean bool) {
        if (bool){
            pageIndex = Math.max(pageIndex-1, 0);
        }else {
            pageIndex = Math.min(pageIndex+1, pages.size()-1);
        }
        updatePageControls();
        pagedAdapter.setItems(pages.get(pageIndex));
    }

    /**
     * Hides the back button on the first page and the forward button on the last. The label is
     * one-based, so index 1 of 3 pages reads as page 2 of 3.
     */
    private void updatePageControls() {
        if (pageIndex< 1) {
            binding.pageUp.setVisibility(GONE);
        }else {
            binding.pageUp.setVisibility(VISIBLE);
        }
        if (pageIndex >= pages.size()-1) {
            binding.pageDown.setVisibility(GONE);
        }else{
            binding.pageDown.setVisibility(VISIBLE);
        }
        binding.pageSize.setText(String.format("第%s页，共%s页", pageIndex+1, pages.size()));
    }

    /**
     * A null list hides the pager and changes nothing else. An empty list leaves an empty grid
     * with no extra tile. Five entries give the first three plus the "更多历史" tile, which is four
     * cells, one row.
     */
    private void onLocalHistoryLoaded(List<IpEntity> ipEntityList) {
        this.binding.llPager.setVisibility(GONE);
        if (ipEntityList == null) {
            return;
        }
        this.binding.rlList.setAdapter(historyAdapter);
        this.historyAdapter.getIpEntitys().clear();
        if (ipEntityList.size() > 0) {
            int length = ipEntityList.size();
            if (ipEntityList.size() > 3) {
                length = 3;
            }
            for (int i = 0; i < length; i++) {
                this.historyAdapter.getIpEntitys().add(ipEntityList.get(i));
            }

            IpEntity ipEntity = new IpEntity();
            ipEntity.setIp("更多历史");
            this.historyAdapter.getIpEntitys().add(ipEntity);
        }
        this.historyAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the backing list without notifying the adapter; the grid updates on the next
     * notifyDataSetChanged.
     */
    public void clearHistory() {
        this.historyAdapter.getIpEntitys().clear();
    }
}
