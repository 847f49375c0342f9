/*
 * Reports the device's public addresses. reportIp resets both addresses and requests IPv4; that
 * callback requests IPv6, and its callback posts one log with both addresses plus three sensor
 * strings captured at the start. The steps are strictly sequential, with values passed through
 * static fields and lambdas. A failure or malformed reply becomes an empty string, so the chain
 * always continues. postApiLog is a separate one-shot request carrying a given IPv4 address.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;

import com.zenlanex.ipexplore.app.model.LogRequest;
import com.zenlanex.ipexplore.app.model.TextBundle;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.IPLog;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.home.utils.RequestManager;
import com.zenlanex.ipexplore.login.model.request.IPv4;
import com.zenlanex.ipexplore.login.model.request.IPv6;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.StringUtils;

import callback.RequestCallback;

public class IpReporter {
    public static final String IP_SEARCH = "ip_search";
    public static final String OPEN_APP = "open_app";
    /**
     * Static and shared by every reportIp call; reportIp resets both to empty before starting.
     */
    static String ipv4 = "";
    static String ipv6 = "";

    public interface IpCallback {
        void onIpResolved(String data);
    }

    /**
     * Calls back from onFailure with "", or from onSuccess with the address or with "" when
     * IpUtils.isIpv4 rejects the reply; onFinish does nothing.
     */
    private static void fetchIpv4(IpCallback callback) {
        IPv4 request = new IPv4();

        RequestManager.getInstance().requestByModel(1, request, "ipv4", new RequestCallback() {
            @Override
            public void onFailure(RTBRequestException e) {
                callback.onIpResolved("");
            }

            @Override
            public void onSuccess(Object requestModel, Object model) {
                // The model is cast to ResponseData, so the "ipv4" request must produce that type
                // or a ClassCastException is thrown inside the callback.
                ResponseData responseData = (ResponseData) model;
                String data = responseData.getData();
                if (IpUtils.isIpv4(data)) {
                    callback.onIpResolved(data);
                } else {
                    callback.onIpResolved("");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same pattern as fetchIpv4, using the "ipv6" request and validation by IpUtils.isIpv6.
     */
    private static void fetchIpv6(IpCallback callback) {
        IPv6 request = new IPv6();

        RequestManager.getInstance().requestByModel(1, request, "ipv6", new RequestCallback() {
            @Override
            public void onFailure(RTBRequestException e) {
                callback.onIpResolved("");
            }

            @Override
            public void onSuccess(Object requestModel, Object model) {
                ResponseData responseData = (ResponseData) model;
                String data = responseData.getData();
                if (IpUtils.isIpv6(data)) {
                    callback.onIpResolved(data);
                } else {
                    callback.onIpResolved("");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores the IPv6 result and then posts. For example, if IPv4 was found but IPv6 failed, the
     * log is still sent with ipv6 left empty.
     */
    private static void postIpLog(TextBundle data, String ipv6Address) {
        ipv6 = ipv6Address;
        //全为空，不上传
        if (StringUtils.isNotEmpty(ipv4) || StringUtils.isNotEmpty(ipv6)) {
            IPLog ipLog = new IPLog();
            ipLog.setIpv4(ipv4);
            ipLog.setIpv6(ipv6);
            // The bundle's title, body and note fill the pressure, proximity and light fields, in
            // that order.
            ipLog.setPressure(data.title);
            ipLog.setProximity(data.body);
            ipLog.setLight(data.note);
            RequestManager.getInstance().requestByModel(1, ipLog, "postip", new RequestCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(RTBRequestException e) {

                }

                @Override
                public void onSuccess(Object requestModel, Object model) {

                }
            });
        }
    }

    private static void onIpv4Fetched(TextBundle data, String ipv4Address) {
        // The address is stored before fetchIpv6 starts, so postIpLog later finds it in the static
        // field.
        ipv4 = ipv4Address;
        fetchIpv6(ipv6address -> postIpLog(data, ipv6address));
    }

    public static void reportIp(Context context) {
        // Sensor values are read once, synchronously, before any request, and the bundle is
        // carried through both callbacks.
        TextBundle textBundle = SensorHelper.getInstance(context).getSensorData();
        ipv4 = "";
        ipv6 = "";
        fetchIpv4(ipv4address -> onIpv4Fetched(textBundle, ipv4address));
    }

    /**
     * Sends content "1" with the given address; the outcome is not used.
     */
    public static void postApiLog(String ipv4Address) {
        LogRequest logRequest = new LogRequest();
        logRequest.setContent("1");
        logRequest.setIp(ipv4Address);
        RequestManager.getInstance().requestByModel(1, logRequest, "apilog", new RequestCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(RTBRequestException e) {

            }

            @Override
            public void onSuccess(Object requestModel, Object model) {

            }
        });

    }
}
