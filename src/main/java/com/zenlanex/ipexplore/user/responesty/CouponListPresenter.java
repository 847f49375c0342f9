/*
 * Loads pages of coupons for two status lists and turns each response into a DiscountResult. Each
 * loader takes its page number from count for its own tag, builds a CouponList with ten items per
 * page and enqueues it under that tag. onResult matches the tag and dispatches the parsed result
 * under the same tag, so both lists share one parser but reach separate observers.
 */
package com.zenlanex.ipexplore.user.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.utils.CountingActivity;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.model.request.CouponList;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：优惠券列表
 */
public class CouponListPresenter extends CountingActivity {
    @ObservedEvent
    public static final String COUPON_LIST_KEY = "coupon/list";

    @ObservedEvent
    public static final String COUPON_LIST_2_KEY = "coupon/list/2";


    /**
     * Same as loadCouponsStatus0 except for status "3" and its own tag, which keeps its paging
     * count apart from the status-0 list.
     */
    public void loadCouponsStatus3(boolean b) {
        int page = count(COUPON_LIST_2_KEY, b);
        CouponList list = new CouponList();
        list.setPageNo(String.valueOf(page));
        list.setPageSize("10");
        list.setStatus("3");
        enqueue(1, list, COUPON_LIST_2_KEY);
    }

    public void loadCouponsStatus0(boolean b) {
        int page = count(COUPON_LIST_KEY, b);
        CouponList list = new CouponList();
        list.setPageNo(String.valueOf(page));
        list.setPageSize("10");
        list.setStatus("0");
        enqueue(1, list, COUPON_LIST_KEY);
    }

    @Override
    protected void onResult(Object tag, Object result) {
        ResponseData responseData = (ResponseData) result;
        String strTag = tag.toString();
        switch (strTag) {
            case COUPON_LIST_KEY:
            case COUPON_LIST_2_KEY:
                // Reads total and the list array from the data object: {"total":25,"list":[...]}
                // yields total 25 and the parsed items. If the data is not a JSON object, the
                // result keeps an empty list and is still dispatched.
                DiscountResult response = new DiscountResult();
                List<DiscountItemEntity> entityList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(responseData.getData());
                    String jsonStr = object.optString("list");
                    response.setTotal(object.optInt("total"));
                    entityList = JSON.parseArray(jsonStr, DiscountItemEntity.class);
                } catch (JSONException ignored) {
                }
                response.setEntities(entityList);
                dispatchNext(strTag, response);
                break;
        }
    }
}
