/*
 * Invoice request screen. The user picks an order type from a dropdown, selects orders and moves
 * on to the invoice input page once the selected total reaches InvoicePresenter's minimum amount.
 * The view model drives the screen through LiveData. selectedOrderType reloads the detail,
 * selectedOrder refreshes count, price and submit button, and failLiveData and successLiveData
 * drive the loading/message footer. updateSubmitState returns a three-way status that both the
 * button label and the submit click rely on. A value posted on the RxBus key "invoice_close_all"
 * clears the selection, and the observable is unregistered in onDestroy.
 */
package com.zenlanex.ipexplore.user.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.InvoiceActivityBinding;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.model.OptionItem;
import com.zenlanex.ipexplore.app.model.SettingData;
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity;
import com.zenlanex.ipexplore.app.view.BeeToolBar;
import com.zenlanex.ipexplore.user.model.InvoiceSelectedOrder;
import com.zenlanex.ipexplore.user.responesty.InvoicePresenter;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.ipexplore.user.view.adapter.InvoiceHeaderAdapter;
import com.zenlanex.ipexplore.user.view.adapter.InvoiceOrderAdapter;
import com.zenlanex.ipexplore.user.viewmodel.InvoiceViewModel;
import com.zenlanex.netrequest.mvvm.model.KeyValueHolder;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 开具发票
 */
public class InvoiceActivity extends BaseMvvmTitleActivity<InvoiceViewModel, InvoiceActivityBinding> {
    private InvoiceHeaderAdapter headerAdapter = new InvoiceHeaderAdapter();
    private InvoiceOrderAdapter orderAdapter = new InvoiceOrderAdapter();
    /**
     * Obtained when the field is initialised and subscribed in initView. onDestroy unregisters the
     * same key and observable.
     */
    private Observable<String> closeAllObservable= RxBus.getDefault().observeKey("invoice_close_all");

    private void onHistoryClick(View v) {
        PageNavigator.startPage(this, PageNavigator.Page.INVOICE_HISTORY);
    }

    //搜索类型改变
    private void onSearchChanged(String name) {
        viewBinding.tvOrderType.setText(name);
        // Reloads the detail for the chosen type and closes the dropdown. The tab bar is hidden
        // whenever the view model reports the all-orders view.
        viewModel.loadInvoiceDetail(name);

        viewBinding.flInvoiceType.setVisibility(View.GONE);
        if (viewModel.isAllOrders()) {
            viewBinding.cdTab.setVisibility(View.GONE);
        } else {
            viewBinding.cdTab.setVisibility(View.VISIBLE);
        }
    }

    //关闭搜索视图
    private void hideSearchBar(View v) {
        viewBinding.flInvoiceType.setVisibility(View.GONE);
    }

    //切换搜索视图
    private void toggleSearchBar(View v) {
        if (viewBinding.flInvoiceType.getVisibility() == View.VISIBLE) {
            viewBinding.flInvoiceType.setVisibility(View.GONE);
        } else {
            viewBinding.flInvoiceType.setVisibility(View.VISIBLE);
        }
    }

    //全选/取消全选
    private void onSelectAllClick(View v) {
        // Does nothing on an empty list, so toggleSelectAll never runs without items.
        if(orderAdapter.getItemCount()<=0){
            return;
        }

        orderAdapter.toggleSelectAll();
    }

    private void updateSelection(InvoiceSelectedOrder order) {
        // Runs on every selectedOrder change. It shows the price and an HTML-highlighted count,
        // restyles the button through updateSubmitState and switches the label to the minimum
        // amount when the status is 2. The select-all row follows isAllSelected.
        viewBinding.tvNeedPay.setText(order.getPriceCount());
        String money = String.format("已选择 <font color=\"#546785\">%s</font> 个订单",
                order.getCount());
        viewBinding.tvCountSelect.setText(StringUtils.fromHtml(money));

        //更新开票按钮
        int status = updateSubmitState();
        if (status == 2) {
            viewBinding.btnInvoiceStart.setText(String.format("%s元起可开票",
                    InvoicePresenter.getInvoiceAmount()));
        }else {
            viewBinding.btnInvoiceStart.setText("现在开票");
        }
        if (orderAdapter.isAllSelected()) {
            viewBinding.tvPayName.setText("取消全选");
            viewBinding.ivSelectTag.setImageResource(R.mipmap.ic_pay_select);
        } else {
            viewBinding.tvPayName.setText("一键全选");
            viewBinding.ivSelectTag.setImageResource(R.mipmap.ic_pay_unselect);
        }
    }

    //提交开票
    private void onSubmitClick(View v) {
        // Status 1 opens the input page with the selected ids as values and the price total as
        // label, and does nothing if selectedOrder is null at that moment. Status 2 reports the
        // minimum amount. Status 3 asks the user to pick an order.
        int status = updateSubmitState();
        if (status == 1) {
            PageNavigator.Page page = PageNavigator.Page.INVOICE_INPUT;
            PageNavigator.Params params = new PageNavigator.Params();
            InvoiceSelectedOrder order = viewModel.selectedOrder.getValue();
            if (order != null) {
                params.setValues(order.getSelectIds());
                params.setLabel(order.getPriceCount());
                page.setArgument(params);
                PageNavigator.startPage(this, page);
            }
        } else if(status==2){
            showSnackBar(String.format("总金额不满%s", InvoicePresenter.getInvoiceAmount()));
        }else {
            showSnackBar("请选择一个订单");
        }
    }

    /**
     * Returns 3 when nothing is selected or the count is zero or less. Otherwise it returns 1 only
     * if the price is non-empty, not "--" and parses to at least the minimum, and 2 in every other
     * case. With a minimum of 100, "99.5" gives 2, "100" gives 1 and "--" gives 2. Every call also
     * sets the button background.
     */
    private int updateSubmitState(){
        int status = 3; //3-未选择，1-激活，2-金额不满
        InvoiceSelectedOrder order = viewModel.selectedOrder.getValue();
        if (order == null || order.getCount() <= 0) {
            status = 3;
        } else {
            boolean isValidPrice = false;
            String price = order.getPriceCount();
            if (StringUtils.isNotEmpty(price)
                    && !"--".equals(price)) {
                //是否达到起开金额
                double dPrice = Double.parseDouble(price);
                if (dPrice >= InvoicePresenter.getInvoiceAmount()) {
                    isValidPrice = true;
                }
            }

            if (!isValidPrice) {
                status = 2;
            }else {
                status = 1;
            }
        }
        if(status==1){
            viewBinding.btnInvoiceStart.setBackgroundResource(R.drawable.bg_btn_invoice);
        }else{
            viewBinding.btnInvoiceStart.setBackgroundResource(R.drawable.bg_btn_invoice_unenable);
        }
        return status;
    }

    private void onOrderTypeChanged(KeyValueHolder data) {
        // Bound to failLiveData. The cast runs before the key check, so every value posted there
        // must be an OptionItem. A checked item shows the loading footer and an unchecked one
        // hides it.
        OptionItem item = (OptionItem) data.getValue();
        if ("invoice_order_type".equals(data.getKey())) {
            if (item.isChecked()) {
                showLoading();
            }else {
                hideSnackBar();
            }
        }
    }

    private void onOrderListChanged(KeyValueHolder data) {
        // Bound to successLiveData, whose values must all be SettingData. It shows the item's
        // value as the footer message and resets the price to "--", which updateSubmitState treats
        // as below the minimum.
        SettingData item = (SettingData) data.getValue();
        if ("invoice_order_list".equals(data.getKey())) {
            setFooterText(item.getValue());
            //重置价格显示
            viewBinding.tvNeedPay.setText("--");
        }
    }

    @Override
    protected void initView() {
        headerAdapter.observeTypes(this, viewModel);
        orderAdapter.observeOrders(this, viewModel);

        viewBinding.invoiceTypeList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.invoiceTypeList.setAdapter(headerAdapter);
        viewBinding.orderList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.orderList.setAdapter(orderAdapter);

        viewModel.selectedOrderType.observe(this, this::onSearchChanged);
        viewBinding.flInvoiceType.setOnClickListener(this::hideSearchBar);
        viewBinding.topTan.setOnClickListener(this::toggleSearchBar);
        viewBinding.llSelectAll.setOnClickListener(this::onSelectAllClick);

        viewModel.selectedOrder.observe(this, this::updateSelection);
        viewBinding.btnInvoiceStart.setOnClickListener(this::onSubmitClick);
        closeAllObservable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull String s) {
                // Any value posted under the key clears the selection. The string itself is
                // ignored.
                viewModel.clearSelection();
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        viewModel.failLiveData.observe(this, this::onOrderTypeChanged);
        viewModel.successLiveData.observe(this, this::onOrderListChanged);
    }

    @Override
    protected void initData() {
        viewModel.loadOrderTypes();
        // Run once at start so the button gets its styling before any selection arrives. With
        // nothing selected the status is 3 and the disabled background is used.
        updateSubmitState();
    }

    @Override
    protected void hideSnackBar() {
        // Overridden so the base class loading and snack-bar calls drive the invoiceCreateLoading
        // footer instead.
        viewBinding.invoiceCreateLoading.hide();
    }

    protected void setFooterText(@NotNull String content) {
        viewBinding.invoiceCreateLoading.showMessage(content);
    }

    @Override
    protected void showLoading(){
        viewBinding.invoiceCreateLoading.showLoading();
    }

    @Override
    public boolean shouldShowToolBar(@NotNull BeeToolBar toolBar) {
        toolBar.setTitle("开具发票");
        toolBar.getRightTitlebar().setText("开票历史");
        toolBar.getRightTitlebar().setVisibility(View.VISIBLE);

        toolBar.getRightTitlebar().setOnClickListener(this::onHistoryClick);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the RxBus registration before the base teardown runs.
        RxBus.getDefault().unregisterKey("invoice_close_all", closeAllObservable);
        super.onDestroy();
    }

    @Override
    protected InvoiceActivityBinding createBinding() {
        return InvoiceActivityBinding.inflate(getLayoutInflater());
    }
}
