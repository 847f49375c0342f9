/*
 * Drives the invoice flow: order lists by type, invoice history, the orders behind an invoice,
 * company search and details, and invoice submission. Each request method builds a request object
 * and enqueues it under a string tag. onResult switches on that tag, parses the ResponseData
 * payload with fastjson into the matching entity type and dispatches it under the same tag. The
 * order type labels are dispatched directly without a request, and requestInvoiceOrders expects
 * one of those labels back.
 */
package com.zenlanex.ipexplore.user.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.model.BuildFlags;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.user.model.CompanyDetailEntity;
import com.zenlanex.ipexplore.user.model.CompanyNameEntity;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.model.request.CompanyDetail;
import com.zenlanex.ipexplore.user.model.request.GetOrderByInvoiceId;
import com.zenlanex.ipexplore.user.model.request.InvoiceCreate;
import com.zenlanex.ipexplore.user.model.request.InvoiceHistory;
import com.zenlanex.ipexplore.user.model.request.InvoiceOrders;
import com.zenlanex.ipexplore.user.model.request.InvoiceTaxInfo;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：开发票
 */
public class InvoicePresenter extends BaseRequestManager {
    public static final String INVOICE_CLOSE_ALL = "invoice_close_all";
    @ObservedEvent
    public static final String INVOICE_ORDER_TYPE = "invoice_order_type";
    @ObservedEvent
    public static final String INVOICE_ORDER_LIST = "invoice_order_list";
    @ObservedEvent
    public static final String KEY_INVOICE_UPLOAD = "key_invoice_upload";
    @ObservedEvent
    public static final String KEY_INVOICE_HISTORY_LIST = "key_invoice_history_list";

    @ObservedEvent
    public static final String INVOICE_TAX_INFO_SEARCH = "invoice/taxInfo/search";
    @ObservedEvent
    public static final String INVOICE_TAX_INFO_INFO = "invoice/taxInfo/info";
    @ObservedEvent
    public static final String GET_BY_INVOICE_ID = "getByInvoiceId";

    /**
     * Picks the amount by build type with no request: 0.01 in debug or beta builds and 100.00
     * otherwise.
     */
    public static double getInvoiceAmount() {
        if (BuildFlags.isDebug() || BuildFlags.isBeta()) {
            return 0.01d;
        } else {
            return 100.00d;
        }
    }

    /**
     * 查询公司详情
     */
    public void requestCompanyDetail(String companyId) {
        CompanyDetail detail = new CompanyDetail();
        detail.setCompanyId(companyId);
        enqueue(2, detail, INVOICE_TAX_INFO_INFO);
    }

    public void requestInvoiceHistory() {
        enqueue(2, new InvoiceHistory(), KEY_INVOICE_HISTORY_LIST);
    }

    /**
     * 查询发票对应的订单
     */
    public void requestOrderByInvoiceId(int id) {
        GetOrderByInvoiceId getOrderByInvoiceId = new GetOrderByInvoiceId();
        getOrderByInvoiceId.setInvoiceId(id);
        enqueue(2, getOrderByInvoiceId, GET_BY_INVOICE_ID);
    }

    /**
     * 按订单类型获取订单
     */
    public void requestInvoiceOrders(String orderType) {
        InvoiceOrders orders = new InvoiceOrders();
        // Only the exact label "可开票订单" from loadOrderTypes maps to status "0". Any other value,
        // including "所有订单" or null, sends an empty status.
        orders.setStatus("可开票订单".equals(orderType) ? "0" : "");
        enqueue(2, orders, INVOICE_ORDER_LIST);
    }

    public void loadOrderTypes() {
        // Dispatches the two fixed labels directly. The first label must stay identical to the
        // string tested in requestInvoiceOrders.
        dispatchNext(INVOICE_ORDER_TYPE, Arrays.asList(new String[]{"可开票订单", "所有订单"}));
    }

    /**
     * 开发票
     */
    public void submitInvoice(Map<String, Object> invoiceMap) {
        InvoiceCreate create = new InvoiceCreate();
        create.setEntity(invoiceMap);
        enqueue(3, create, KEY_INVOICE_UPLOAD);
    }

    /**
     * 获取公司
     */
    public void searchTaxInfo(String kw) {
        InvoiceTaxInfo taxInfo = new InvoiceTaxInfo();
        taxInfo.setKw(kw);
        enqueue(2, taxInfo, INVOICE_TAX_INFO_SEARCH);
    }

    @Override
    protected void onResult(Object tag, Object result) {
        String key = tag.toString();
        ResponseData responseData = (ResponseData) result;
        switch (key) {
            // Both tags carry a JSON array of orders in the data string, so they share one parse
            // into OrderItem.
            case INVOICE_ORDER_LIST:
            case GET_BY_INVOICE_ID: {
                List<OrderItem> items = JSON.parseArray(responseData.getData(), OrderItem.class);
                dispatchNext(key, items);
                break;
            }
            case INVOICE_TAX_INFO_SEARCH: {
                dispatchNext(key, JSON.parseArray(responseData.getData(), CompanyNameEntity.class));
                break;
            }
            // The response payload is not read; observers only receive the fixed "success" marker.
            case KEY_INVOICE_UPLOAD: {
                dispatchNext(key, "success");
                break;
            }
            case KEY_INVOICE_HISTORY_LIST: {
                dispatchNext(key, JSON.parseArray(responseData.getData(), InvoiceHistoryEntity.class));
                break;
            }
            // Company details arrive as one object rather than an array, so parseObject is used
            // here.
            case INVOICE_TAX_INFO_INFO: {
                CompanyDetailEntity entity = (CompanyDetailEntity) JSON.parseObject(responseData.getData(), CompanyDetailEntity.class);
                dispatchNext(key, entity);
                break;
            }
            // Tags not listed here are ignored, including INVOICE_ORDER_TYPE, which is dispatched
            // directly.
            default:
                break;
        }
    }
}
