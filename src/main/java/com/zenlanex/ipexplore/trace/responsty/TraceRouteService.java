/*
 * Runs route tracing over two channels. A WebSocket opened with the stored token streams hop
 * messages. Each hop is parsed into a TraceEntity, posted to the main thread and dispatched as
 * socketEvent. startTraceRoute then enqueues an HTTP lookup for each valid IP of a hop.
 * onTaskSuccess merges the returned details into the matching entries, keeping their delay text,
 * and dispatches the hop as traceRouteEvent. closeSocket drops all connection state so that
 * openSocket can start again.
 */
package com.zenlanex.ipexplore.trace.responsty;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.zenlanex.baidumap.model.TitleIconEntity;
import com.zenlanex.ipexplore.home.model.ResponseData;
import com.zenlanex.ipexplore.home.model.request.GetTraceRoute;
import com.zenlanex.ipexplore.home.utils.IpUtils;
import com.zenlanex.ipexplore.trace.model.TraceEntity;
import com.zenlanex.ipexplore.trace.model.TraceIPEntity;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;
import com.zenlanex.netrequest.mvvm.event.ObservedEvent;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The httpClient, webSocket and request fields are shared by openSocket, the socket listener,
 * sendMessage and closeSocket.
 */
public class TraceRouteService extends BaseRequestManager {

    /**
     * 开始路由探测
     */
    @ObservedEvent
    public static final String traceRouteEvent = "ip/traceRoute";

    @ObservedEvent
    public static final String socketEvent = "socket";

    public static final String traceDomainIp = "trace_domain_ip";


    private int count = 0;
    private List<TitleIconEntity> titleIcons = new ArrayList<>();

    @Override
    protected void onResult(Object eventEnum, Object result) {

    }

    @Override
    protected void onTaskSuccess(Object eventEnum, Object result, Object request) {
        GetTraceRoute getTraceRoute = (GetTraceRoute) request;
        ResponseData httpResponse = (ResponseData) result;

        switch (eventEnum.toString()) {

            case traceRouteEvent:
                //开始路由探测
                TraceIPEntity traceIPEntity = com.alibaba.fastjson.JSON.parseObject(httpResponse.getData(), TraceIPEntity.class);
                // The hop is the same object the request carried, so replacing its entries changes
                // the caller's TraceEntity.
                TraceEntity traceEntity = getTraceRoute.getTraceEntity();
                // The address comes from the request rather than the response body, so the match
                // below compares against the IP that was queried.
                traceIPEntity.setIp(getTraceRoute.getIp());

                List<TraceIPEntity> traceIPEntities = traceEntity.getEntities();

                if (traceIPEntities != null) {
                    // Every entry with an equal address is replaced by the new object. Its delay
                    // text is copied through the appending setTime; for example, " 12ms" becomes "
                    // 12ms" on an entity with no time.
                    for (int i = 0; i < traceIPEntities.size(); i++) {
                        if (traceIPEntities.get(i).getIp().equals(traceIPEntity.getIp())) {
                            traceIPEntity.setTime(traceIPEntities.get(i).getTime());
                            traceIPEntities.set(i, traceIPEntity);
                        }
                    }
                }

                traceEntity.setEntities(traceIPEntities);
                dispatchNext(eventEnum.toString(), traceEntity);
                break;
            default:
                // Events other than traceRouteEvent fall through to the base class handling.
                super.onTaskSuccess(eventEnum, result, request);
        }
    }

    /**
     * Exceptions raised while shutting down are printed and ignored. The fields are nulled either
     * way, so sendMessage becomes a no-op until a new socket opens.
     */
    public void closeSocket() {
        try {
            if (webSocket != null) {
                webSocket.cancel();

                webSocket.close(1001, "Login out");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSocket = null;
        httpClient = null;
        request = null;
    }

    /**
     * Counts non-overlapping matches. For example, "aaaa" with "aa" finds index 0, then index 2,
     * then nothing after 4, giving 2. Null or blank inputs give 0.
     */
    private int countOccurrences(String str, String find) {
        if (str == null || find == null || "".equals(str.trim()) || "".equals(find.trim())) {
            return 0;
        }
        int index = 0;
        int count = 0;
        while ((index = str.indexOf(find, index)) != -1) {
            index = index + find.length();
            count++;
        }
        return count;
    }

    private OkHttpClient httpClient;
    private WebSocket webSocket;
    private Request request;


    /**
     * Does nothing without a non-empty token, and any exception is swallowed. The URL is the host,
     * "/ws/" and the token. The webSocket field is set later in onOpen, not here.
     */
    public void openSocket(String webServerHost) {
        try {
            if (StringUtils.isNotEmpty(TokenStore.getToken())) {
                httpClient = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();
                request = new Request.Builder().url(webServerHost + "/ws/" + TokenStore.getToken()).build();
                httpClient.newWebSocket(request, socketListener);
                // Shutting down the dispatcher's executor right after starting the socket means
                // this client accepts no further calls, so each openSocket builds its own client.
                httpClient.dispatcher().executorService().shutdown();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Listener callbacks run on OkHttp threads. A Handler on the main looper makes dispatchNext
     * run on the main thread, in the order the messages were posted.
     */
    public void postSocketMessage(Object msg) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                dispatchNext(socketEvent, msg);
            }
        };

        handler.sendEmptyMessage(1);
    }

    private WebSocketListener socketListener = new WebSocketListener() {


        @Override
        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            XLog.d("sock" + "onClosed");
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
            super.onFailure(webSocket, t, response);
        }

        // A message that cannot be parsed as JSON is printed and dropped.
        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            XLog.d("sock" + text);

            // True when the text is a substring of the fixed completion text, which includes an
            // empty message. In that case only "finish" is posted.
            if ("完成".contains(text)) {
                postSocketMessage("finish");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(text);

                    TraceEntity ipEntity = new TraceEntity();

                    // A missing "hop" field gives step 0.
                    ipEntity.setStep(jsonObject.optInt("hop"));

                    JSONArray jsonArray = jsonObject.optJSONArray("routers");

                    List<TraceIPEntity> ipEntities = new ArrayList<>();

                    // A hop with no "routers" array, or an empty one, becomes a single "*" entry
                    // with no time. startTraceRoute dispatches such an entry immediately.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.optJSONObject(i);

                            TraceIPEntity item = new TraceIPEntity();
                            item.setIp(jsonItem.optString("ip"));

                            // Each delay value is formatted with an "ms" suffix and appended. For
                            // example, delay [12, 15] gives the time " 12ms 15ms".
                            JSONArray array = jsonItem.optJSONArray("delay");
                            if (array != null) {
                                for (int j = 0; j < array.length(); j++) {
                                    item.setTime(String.format("%sms", array.optString(j)));
                                }
                            }
                            // 添加
                            ipEntities.add(item);
                        }
                    } else {
                        TraceIPEntity item = new TraceIPEntity();
                        item.setIp("*");
                        ipEntities.add(item);
                    }

                    ipEntity.setEntities(ipEntities);

                    // 发送数据
                    postSocketMessage(ipEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The socket is stored only here, so sendMessage has no effect before the connection
        // opens. "success" is dispatched directly on the socket thread rather than through
        // postSocketMessage.
        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
            TraceRouteService.this.webSocket = webSocket;
            dispatchNext(socketEvent, "success");
        }
    };

    /**
     * A message sent with no open socket is silently dropped.
     */
    public void sendMessage(String message) {
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    /**
     * Each valid IP enqueues a lookup that carries the whole hop, and each invalid entry, such as
     * "*", dispatches the hop unchanged right away. A hop with n entries can therefore lead to up
     * to n dispatches. A null or empty list dispatches nothing.
     */
    public void startTraceRoute(TraceEntity traceEntity) {
        List<TraceIPEntity> entities = traceEntity.getEntities();
        if (entities != null && entities.size() > 0) {
            for (TraceIPEntity ipEntity : entities) {
                String ip = ipEntity.getIp();
                if (IpUtils.isValidIp(ip)) {
                    GetTraceRoute getTraceRoute = new GetTraceRoute();
                    getTraceRoute.setIp(ip);
                    getTraceRoute.setTraceEntity(traceEntity);
                    enqueue(1, getTraceRoute, traceRouteEvent);
                } else {
                    dispatchNext(traceRouteEvent, traceEntity);
                }
            }
        }
    }
}
