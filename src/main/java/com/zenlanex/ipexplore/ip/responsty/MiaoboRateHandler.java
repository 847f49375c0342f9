/*
 * Sends paged rate-detail requests, either by IP or by BAS for an IP, and parses each reply into a
 * PageResult dispatched under the same tag. A request goes out through enqueue with its method
 * name as the tag; onResult receives that tag back as origin and hands the data string to
 * parseDetailResponse, which calls dispatchNext. Page numbers are kept per tag in pageCounters, so
 * the two request kinds page on their own.
 */
package com.zenlanex.ipexplore.ip.responsty;

import com.zenlanex.ipexplore.home.model.MiaoboDetailEntity;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.MbRateBas;
import com.zenlanex.ipexplore.home.model.request.MbRateIP;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import model.PageResult;

import org.json.JSONException;
import org.json.JSONObject;

public class MiaoboRateHandler extends BaseRequestManager {

    @ObservedEvent
    public static final String IP_DETAIL_METHOD = "getMbRateDetailByIp";

    @ObservedEvent
    public static final String BAS_DETAIL_METHOD = "getMbRateDetailByBas";

    /**
     * Last page number sent for each method tag; read and overwritten by each request.
     */
    private Map<String, Integer> pageCounters = new HashMap<>();


    @Override
    protected void onResult(Object origin, Object result) {
        ResponseData data = (ResponseData) result;
        // Results with any other origin are dropped without dispatch.
        switch (origin.toString()) {
            case IP_DETAIL_METHOD:
            case BAS_DETAIL_METHOD:
                parseDetailResponse(data.getData(), origin.toString());
                break;
        }
    }

    public void requestBasDetail(String ip, boolean isRefresh) {
        Integer page = pageCounters.get(BAS_DETAIL_METHOD);
        Integer nextPage = 1;
        // With no stored page the base is 1. A refresh always sends page 1; otherwise the stored
        // page plus one. For example, refresh stores 1, then two load-mores send 2 and 3.
        if (page == null) {
            page = nextPage;
        }
        // 刷新时回到第一页，否则取下一页
        if (!isRefresh) {
            nextPage = page + 1;
        }

        pageCounters.put(BAS_DETAIL_METHOD, nextPage);

        MbRateBas req = new MbRateBas();
        req.setIp(ip);
        req.setPageNum(nextPage.toString());
        enqueue(1, req, BAS_DETAIL_METHOD);
    }

    public void requestIpDetail(String ip, boolean isRefresh) {
        Integer page = pageCounters.get(IP_DETAIL_METHOD);
        Integer nextPage = 1;
        if (page == null) {
            page = nextPage;
        }
        if (!isRefresh) {
            nextPage = page + 1;
        }

        pageCounters.put(IP_DETAIL_METHOD, nextPage);

        MbRateIP req = new MbRateIP();
        req.setIp(ip);
        req.setPageNum(nextPage.toString());
        enqueue(1, req, IP_DETAIL_METHOD);
    }

    private void parseDetailResponse(String data, String tag) {
        String list;
        int total;
        PageResult<MiaoboDetailEntity> pageResult = new PageResult<>();
        try {
            JSONObject json = new JSONObject(data);
            // BAS replies nest list and total under "pageInfo"; IP replies carry them at the top
            // level.
            if (BAS_DETAIL_METHOD.equals(tag)) {
                json = json.optJSONObject("pageInfo");
                list = json.optString("list");
                total = json.optInt("total");
            } else {
                list = json.optString("list");
                total = json.optInt("total");
            }
            // An empty list string leaves the list unset rather than parsing it.
            if (StringUtils.isNotEmpty(list)) {
                pageResult.setList(com.alibaba.fastjson.JSON.parseArray(list, MiaoboDetailEntity.class));
            }
            pageResult.setTotal(total);
        } catch (JSONException ignore) {
        }

        dispatchNext(tag, pageResult);
    }
}
