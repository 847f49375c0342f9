/*
 * Drives the membership purchase screens: package groups, per-package coupons, subscriptions, user
 * info, order history, discount checks, order creation and payment status queries. Request methods
 * build request objects and enqueue them under string tags. onResult checks that the result is
 * ResponseData, switches on the tag, parses the data string with fastjson or org.json, and answers
 * observers through dispatchNext or dispatchErrorMessage under the same tag. The permission list
 * is built locally and dispatched at once. currentPage is the only mutable field, and only
 * requestOrderPage moves it.
 */
package com.zenlanex.ipexplore.user.responesty;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.CountingActivity;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.home.model.request.GetUserInfo;
import com.zenlanex.ipexplore.user.model.DiscountItemEntity;
import com.zenlanex.ipexplore.user.model.DiscountResult;
import com.zenlanex.ipexplore.user.model.DiscountResultEntity;
import com.zenlanex.ipexplore.user.model.OrderItem;
import com.zenlanex.ipexplore.user.model.PackageGroup;
import com.zenlanex.ipexplore.user.model.SubscribValues;
import com.zenlanex.ipexplore.user.model.request.CouponList;
import com.zenlanex.ipexplore.user.model.request.GetPackageGroups;
import com.zenlanex.ipexplore.user.model.request.OrderCalculate;
import com.zenlanex.ipexplore.user.model.request.OrderPage;
import com.zenlanex.ipexplore.user.model.request.PayStatusWait;
import com.zenlanex.ipexplore.user.model.request.Subscriptions;
import com.zenlanex.ipexplore.user.model.request.WxOrderCreated;
import com.zenlanex.ipexplore.user.utils.PermissionFactory;
import com.zenlanex.ipexplore.user.utils.UserDetailParserKt;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：用户界面
 */
public class UserPresenter extends CountingActivity {

    /**
     * 获取套餐
     */
    @ObservedEvent
    public static final String BUY_MODELS = "buy_models";
    /**
     * 获取用户权限
     */
    @ObservedEvent
    public static final String USER_PERMISSION = "user_permission";
    /**
     * 创建订单
     */
    @ObservedEvent
    public static final String ORDER_CREATE = "order_create";
    /**
     * 获取用户信息
     */
    @ObservedEvent
    public static final String GET_USER_INFO = "get_user_info";
    /**
     * 订单状态更新
     */
    @ObservedEvent
    public static final String ORDER_STATUS_WAIT = "order/statusWait";
    /**
     * 历史订单
     */
    @ObservedEvent
    public static final String ORDER_PAGE = "order/page";
    /**
     * 查询优惠码
     */
    @ObservedEvent
    public static final String CHECK_DISCOUNT_CODE = "check/discount/code";
    /**
     * 查询会员权益
     */
    @ObservedEvent
    public static final String USER_SUBSCRIPTIONS = "user/subscriptions";

    /**
     * 优惠券列表
     */
    @ObservedEvent
    public static final String COUPON_LIST = "coupon/list";

    /**
     * 当前页
     */
    private int currentPage = 1;

    /**
     * 通过套餐查询优惠券
     */
    public void requestCouponListByPackage(boolean b, String packageId) {
        // The page number comes from count for the COUPON_LIST tag. One status-0 coupon per page
        // is requested for the given package. The tag string equals
        // CouponListPresenter.COUPON_LIST_KEY.
        int page = count(COUPON_LIST, b);
        CouponList list = new CouponList();
        list.setPageNo(String.valueOf(page));
        list.setPageSize("1");
        list.setStatus("0");
        list.setPackageId(packageId);
        enqueue(1, list, COUPON_LIST);
    }

    /**
     * 获取套餐
     */
    public void requestPackageGroups() {
        GetPackageGroups getPackageGroups = new GetPackageGroups();
        enqueue(1, getPackageGroups, BUY_MODELS);
    }

    /**
     * 获取用户权限
     */
    public void requestUserPermission(int fromIpMapType) {
        // No request is made: the permissions built for fromIpMapType are dispatched directly
        // under USER_PERMISSION.
        dispatchNext(USER_PERMISSION, PermissionFactory.createPermissions(fromIpMapType));
    }

    /**
     * 获取会员权益
     */
    public void requestSubscriptions() {
        Subscriptions subscriptions = new Subscriptions();
        enqueue(1, subscriptions, USER_SUBSCRIPTIONS);
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        GetUserInfo getUserInfo = new GetUserInfo();
        enqueue(1, getUserInfo, GET_USER_INFO);
    }

    /**
     * 创建订单
     *
     * @param modelType   支付方式
     * @param modelId     会员套餐 id
     * @param discount    优惠码
     */
    public void createWxOrder(int modelType, int modelId, String discount, String couponTypeId) {
        // Only modelType 1 builds an order; any other value returns without a request or a
        // dispatch, so ORDER_CREATE observers receive nothing. For modelId 12, the package id sent
        // is "12". discount and couponTypeId pass through as given, including null, and their
        // getters carry @OptionalParam.
        switch (modelType) {
            case 1: {
                WxOrderCreated orderCreated = new WxOrderCreated();
                orderCreated.setPackageId(String.valueOf(modelId));
                orderCreated.setPromotionCode(discount);
                orderCreated.setCouponTypeId(couponTypeId);
                enqueue(2, orderCreated, ORDER_CREATE);
                break;
            }
        }
    }

    /**
     * 历史订单
     */
    public void requestOrderPage(boolean isRefresh) {
        // isRefresh false resets to page 1 and true advances one page, so calls with false, true,
        // true request pages 1, 2 and 3. A later reset discards the position reached.
        if (!isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        OrderPage orderPage = new OrderPage();
        orderPage.setPage(currentPage);
        enqueue(2, orderPage, ORDER_PAGE);
    }

    /**
     * @param packageId  套餐
     * @param discount   优惠码
     */
    public void checkDiscountCode(String packageId, String discount, String couponTypeId) {
        // Takes the same three values as createWxOrder, but packageId is already text and the
        // request goes to the calculation endpoint instead of creating an order.
        OrderCalculate calculate = new OrderCalculate();
        calculate.setPromotionCode(discount);
        calculate.setCouponTypeId(couponTypeId);
        calculate.setPackageId(packageId);
        enqueue(2, calculate, CHECK_DISCOUNT_CODE);
    }

    /**
     * 更新订单状态
     */
    public void requestPayStatus(String prepayId) {
        PayStatusWait payStatusWait = new PayStatusWait();
        // PayStatusWait exposes this value under key outTradeNumber, the same name ORDER_CREATE
        // reads into PayReq.extData.
        payStatusWait.setPerpayId(prepayId);
        enqueue(2, payStatusWait, ORDER_STATUS_WAIT);
    }

    @Override
    protected void onResult(Object tag, Object result) {
        // String.valueOf turns a null tag into "null" instead of throwing. Results that are not
        // ResponseData fall through with no dispatch.
        String key = String.valueOf(tag);
        if (result instanceof ResponseData) {
            ResponseData responseData = (ResponseData) result;
            switch (key) {
                case BUY_MODELS:
                    // Package groups arrive as a JSON array in the data string.
                    List<PackageGroup> group = JSON.parseArray(responseData.getData(), PackageGroup.class);
                    dispatchNext(BUY_MODELS, group);
                    break;
                case COUPON_LIST:{
                    // Parsed as in CouponListPresenter: total and list come from the data object,
                    // and an empty list is dispatched if the data is not a JSON object.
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
                    dispatchNext(key, response);
                    break;
                }
                case ORDER_CREATE: {
                    try {
                        // The payment fields sit two levels deep, under customData inside
                        // customData, and a missing level gives the order error message. appid and
                        // package use optString and default to empty text. The other five fields
                        // use getString, so a missing one throws and is only printed, and
                        // observers get neither a value nor an error.
                        JSONObject root = new JSONObject(responseData.getData());
                        JSONObject customData = root.optJSONObject("customData");
                        if (null != customData) {
                            JSONObject callBackData = customData.optJSONObject("customData");
                            if (null != callBackData) {
                                PayReq payReq = new PayReq();
                                payReq.appId = callBackData.optString("appid");
                                payReq.partnerId = callBackData.getString("partnerid");
                                payReq.prepayId = callBackData.getString("prepayid");
                                payReq.nonceStr = callBackData.getString("noncestr");
                                payReq.timeStamp = callBackData.getString("timestamp");
                                payReq.packageValue = callBackData.optString("package");
                                payReq.sign = callBackData.getString("sign");
                                // The top-level outTradeNumber is carried in extData, the key
                                // under which PayStatusWait sends its value.
                                payReq.extData = root.optString("outTradeNumber");
                                dispatchNext(ORDER_CREATE, payReq);
                            } else {
                                dispatchErrorMessage(ORDER_CREATE, "订单异常，请重试");
                            }
                        } else {
                            dispatchErrorMessage(ORDER_CREATE, "订单异常，请重试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case ORDER_PAGE: {
                    try {
                        // The orders sit under list in the data object. Malformed data yields a
                        // data error under ORDER_PAGE instead of a list.
                        JSONObject root = new JSONObject(responseData.getData());
                        List<OrderItem> list = JSON.parseArray(root.optString("list"), OrderItem.class);
                        dispatchNext(key, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dispatchErrorMessage(ORDER_PAGE, "数据异常");
                    }
                    break;
                }
                case GET_USER_INFO: {
                    try {
                        // Parsing runs first, so the raw data is saved to AppPrefs only after it
                        // has parsed as a JSON object and parseUserDetail has returned. On
                        // JSONException nothing is saved or dispatched.
                        JSONObject root = new JSONObject(responseData.getData());
                        UserEntity entity = UserDetailParserKt.parseUserDetail(root);
                        AppPrefs.setUserDetail(responseData.getData());
                        dispatchNext(GET_USER_INFO, entity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case CHECK_DISCOUNT_CODE: {
                    try {
                        // Any parse failure, not only JSONException, becomes a data error for
                        // CHECK_DISCOUNT_CODE.
                        DiscountResultEntity entity = (DiscountResultEntity) JSON.parseObject(responseData.getData(), DiscountResultEntity.class);
                        dispatchNext(CHECK_DISCOUNT_CODE, entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dispatchErrorMessage(CHECK_DISCOUNT_CODE, "数据异常");
                    }
                    break;
                }
                case USER_SUBSCRIPTIONS: {
                    SubscribValues values = (SubscribValues) JSON.parseObject(responseData.getData(), SubscribValues.class);
                    dispatchNext(USER_SUBSCRIPTIONS, values);
                    break;
                }
                case ORDER_STATUS_WAIT: {
                    String data = responseData.getData();
                    // Only the exact text "1" counts as paid. Any other value, such as "0", is
                    // reported as an error that carries that status code.
                    switch (data) {
                        case "1":
                            dispatchNext(ORDER_STATUS_WAIT, "支付完成");
                            break;
                        default:
                            dispatchErrorMessage(ORDER_STATUS_WAIT, String.format("支付异常，状态码：%s", data));
                            break;
                    }
                    break;
                }
            }
        }
    }
}
