/*
 * Shows a paged table of records for one IP, in one of two modes chosen by the "title" argument:
 * "秒拨记录" loads IP records, anything else loads BAS records. Pull-to-refresh and load-more both go
 * through loadPage, which calls the matching view-model request. Both LiveData sources are
 * observed, but each handler returns at once unless the mode is its own, so only one renders.
 * loadData starts the first refresh, which reaches loadPage(true) through the refresh listener.
 */
package com.zenlanex.ipexplore.ip.view.fragment;

import android.os.BaseBundle;

import app.binding.MiaoboFragmentBinding;

import com.zenlanex.ipexplore.app.utils.RefreshUtils;
import com.zenlanex.ipexplore.home.model.MiaoboDetailEntity;
import com.zenlanex.ipexplore.home.viewmodel.MaoboDetailViewModel;
import com.zenlanex.rtbmvplib.baseview.BaseBindingFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import model.PageResult;
import model.TableColumn;

public class MiaoboDetailFragment extends BaseBindingFragment<MaoboDetailViewModel, MiaoboFragmentBinding> {
    String title;
    String ip;

    /**
     * Index 0 is used in "秒拨记录" mode, index 1 otherwise; each is formatted with the IP.
     */
    private String[] tips = {
            "%s被用于秒拨的记录",
            "与 %s 相同的宽带接入服务器的IP秒拨记录"
    };
    /**
     * Column headers; widths must stay the same length, as they are read by the same index.
     */
    private String[] titles = {"IP地址", "省份", "城市", "秒拨商", "开始时间", "结束时间", "运营商", "最小端口", "最大端口"};
    private int[] widths = {440, 300, 300, 300, 400, 400, 300,300,300};


    @Override
    protected MiaoboFragmentBinding createBinding(){
        return MiaoboFragmentBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        BaseBundle arguments = getArguments();
        if(arguments != null){
            this.title = arguments.getString("title");
            this.ip = arguments.getString("ip");
            String tip  = "秒拨记录".equals(title) ? this.tips[0]: this.tips[1];
            binding.tvMdTitle.setText(String.format(tip, ip));

        }
        LinkedList<TableColumn> columns = new LinkedList<>();
        // setTitle is called on each pass with the growing list, so the last call carries all nine
        // columns; only column 0 is flagged first.
        for (int index = 0; index < titles.length; index++) {
            boolean isFirst = index == 0;
            columns.add(new TableColumn(titles[index], widths[index], isFirst));
            binding.mdTable.setTitle(columns);
        }

        binding.refreshLayout.setOnRefreshListener(event -> onRefreshTriggered(event));
        binding.refreshLayout.setOnLoadMoreListener(event -> onLoadMoreTriggered(event));

        //数据渲染
        viewModel.ipRecords.observe(this, this::applyRecordResult);
        // ipRecords feeds applyRecordResult and basRecords feeds applyIpResult.
        viewModel.basRecords.observe(this, this::applyIpResult);
    }

    private void onRefreshTriggered(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        loadPage(true);
    }

    private void onLoadMoreTriggered(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        loadPage(false);
    }

    public  void loadPage(boolean isRefresh){
        if("秒拨记录".equals(title)){
            viewModel.loadIpRecords(ip, isRefresh);
        }else {
            viewModel.loadBasRecords(ip, isRefresh);
        }
    }

    private void applyRecordResult(PageResult<MiaoboDetailEntity> pageResult ) {
        if(!"秒拨记录".equals(title)){return;}
        // Whether rows replace or append is taken from the refresh layout's current state, not
        // from the request that was sent.
        boolean isRefresh = RefreshUtils.isRefreshing(binding.refreshLayout);

        List<MiaoboDetailEntity> list = pageResult.getList();
        List<String[]> rows = new ArrayList<>();

        for (int index = 0; index < list.size(); index++) {
            MiaoboDetailEntity entity = list.get(index);
            // Cell order must match the titles array.
            String[] row = {entity.getProxyIp(), entity.getAreaProvince(), entity.getAreaCity(),
                    entity.getAccountName(), entity.getStartTime(), entity.getEndTime(), entity.getIsp(),
                    entity.getMinPort(), entity.getMaxPort()};
            rows.add(row);
        }

        binding.mdTable.setRows(rows, isRefresh);

        if (isRefresh) {
            // After a refresh, paging ends when the table holds all rows: total 5 with 5 rows
            // shown gives no more data.
            if (binding.mdTable.getSize() == pageResult.getTotal()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh();
            }
        } else {
            // On load-more, a page of fewer than 19 items ends paging: 12 items gives no more
            // data, 19 allows another load.
            if (list.size() < 19) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    private void applyIpResult(PageResult<MiaoboDetailEntity> pageResult ) {
        // Renders the BAS records, so it returns when the mode is "秒拨记录".
        if("秒拨记录".equals(title)){return;}
        boolean isRefresh = RefreshUtils.isRefreshing(binding.refreshLayout);

        List<MiaoboDetailEntity> list = pageResult.getList();
        List<String[]> rows = new ArrayList<>();

        for (int index = 0; index < list.size(); index++) {
            MiaoboDetailEntity entity = list.get(index);
                String[] row = {entity.getProxyIp(), entity.getAreaProvince(), entity.getAreaCity(),
                    entity.getAccountName(), entity.getStartTime(), entity.getEndTime(), entity.getIsp(),
                    entity.getMinPort(), entity.getMaxPort()};
                    rows.add(row);
        }

        binding.mdTable.setRows(rows,isRefresh);

        if (isRefresh) {
            if (binding.mdTable.getSize() == pageResult.getTotal()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh();
            }
        } else {
            // Same end-of-paging rule as for IP records: fewer than 19 items on load-more stops
            // further loads.
            if (list.size() < 19) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected BaseTitleView createTitleView() {
        // No title bar is created for this fragment.
        return  null;
    }

    @Override
    protected void loadData() {
        // Triggers the refresh listener, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }
}
