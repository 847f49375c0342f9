/*
 * Shared state for the invoice screens: order types and order lists, the invoice type picked in
 * PickerDialog (uploadResult), invoice history, and company tax-info search and detail. Public
 * methods forward to InvoicePresenter. Results come back through onRequestSuccess and
 * onRequestError, keyed by request name, and are posted to the matching LiveData; other outcomes
 * go through BaseViewModel's saveFlag and saveKeyValue. selectCompany stores the chosen company
 * before it requests the detail, so a failed detail request can still show the company name.
 */
package com.zenlanex.ipexplore.user.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.user.model.CompanyDetailEntity;
import com.zenlanex.ipexplore.user.model.CompanyNameEntity;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.model.InvoiceSelectedOrder;
import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.responesty.InvoicePresenter;
import com.zenlanex.ipexplore.user.utils.PageNavigator;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

public class InvoiceViewModel extends BaseViewModel<InvoicePresenter> {
    /**
     * Set by selectCompany and read when a tax-info detail request fails.
     */
    public CompanyNameEntity selectedCompany;

    public InvoiceViewModel(@NotNull Application app) {
        super(app);
    }

    public void loadOrderTypes() {
        saveFlag("invoice_order_type", true);
        presenter.loadOrderTypes();
    }

    /**
     * True only when the stored order type equals the all-orders label; a null value gives false.
     */
    public boolean isAllOrders() {
        String typeValue = selectedOrderType.getValue();
        return "所有订单".equals(typeValue);
    }

    /**
     * Adds the selected ids and their count to the caller's map, changing it in place. For
     * example, ids [3, 5] put orderCount 2 and orderId [3, 5]. Nothing is sent while orderSelector
     * is null.
     */
    public void submitInvoiceOrders(Map<String, Object> params) {
        if (orderSelector != null) {
            List<Integer> orderIds = orderSelector.getValues();
            params.put("orderCount", orderIds.size());
            params.put("orderId", orderIds);
            presenter.submitInvoice(params);
        }
    }

    public PageNavigator.Params orderSelector;
    public MutableLiveData<List<String>> orderTypes = new MutableLiveData<>();
    public MutableLiveData<String> selectedOrderType = new MutableLiveData<>();
    public MutableLiveData<List<OrderItem>> orderItems = new MutableLiveData<>();
    public MutableLiveData<InvoiceSelectedOrder> selectedOrder = new MutableLiveData<>();
    public MutableLiveData<String> uploadResult = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceHistoryEntity>> historyList = new MutableLiveData<>();
    public MutableLiveData<List<CompanyNameEntity>> taxInfoList = new MutableLiveData<>();
    public MutableLiveData<CompanyDetailEntity> companyDetail = new MutableLiveData<>();
    public int selectedIndex = -1;

    public void clearSelection() {
        // Reposts the current order type unchanged so its observers run again; a null type is not
        // posted.
        String orderType = selectedOrderType.getValue();
        if (orderType != null) {
            selectedOrderType.postValue(orderType);
        }
        InvoiceSelectedOrder order = selectedOrder.getValue();
        if (order != null) {
            order.clear();
        }
        // The cleared order object itself is reposted so observers refresh; when there is no
        // order, null is posted.
        selectedOrder.postValue(order);
    }


    @Override
    public void onRequestError(@NonNull @NotNull String key, @NonNull @NotNull RTBRequestException e) {
        switch (key) {
            case "invoice/taxInfo/info":
                // A failed detail lookup still yields an entity holding the company name, or an
                // empty name when no company is selected.
                CompanyDetailEntity detailEntity = new CompanyDetailEntity();
                if (selectedCompany != null) {
                    detailEntity.setENTNAME(selectedCompany.getCompanyName());
                } else {
                    detailEntity.setENTNAME("");
                }
                companyDetail.postValue(detailEntity);
                break;
            case "invoice/taxInfo/search":
                // Search failures are ignored: no message is stored and the list is not updated.
                break;
            default:
                saveKeyValue(key, e.getMessage());
        }
    }

    @Override
    public void onRequestSuccess(@NonNull @NotNull String key, Object data) {
        switch (key) {
            case "invoice_order_type":
                orderTypes.postValue((List<String>) data);
                break;
            case "key_invoice_upload":
                saveKeyValue(key, "success");
                break;
            case "key_invoice_history_list":
                historyList.postValue((List<InvoiceHistoryEntity>) data);
                break;
            case "getByInvoiceId":
            case "invoice_order_list":
                // Only the order-list key clears the order-type busy flag and stores the no-data
                // message for an empty list, so data must not be null on that key. Both keys post
                // the list to orderItems.
                if ("invoice_order_list".equals(key)) {
                    saveFlag("invoice_order_type", false);
                    List<OrderItem> orderItems = (List<OrderItem>) data;
                    if (orderItems.size() == 0) {
                        saveKeyValue("invoice_order_list", "暂无数据");
                    }
                }
                orderItems.postValue((List<OrderItem>) data);
                break;
            case "invoice/taxInfo/search":
                taxInfoList.postValue((List<CompanyNameEntity>) data);
                break;
            case "invoice/taxInfo/info":
                companyDetail.postValue((CompanyDetailEntity) data);
                break;
        }
    }

    public void selectCompany(CompanyNameEntity item) {
        selectedCompany = item;
        presenter.requestCompanyDetail(item.getCompanyId());
    }

    public void searchTaxInfo(String companyName) {
        presenter.searchTaxInfo(companyName);
    }

    public void loadHistory() {
        presenter.requestInvoiceHistory();
    }

    public void loadInvoiceDetail(String invoiceId) {
        presenter.requestInvoiceOrders(invoiceId);
    }

    public void loadOrderPage(int invoiceId) {
        presenter.requestOrderByInvoiceId(invoiceId);
    }
}
