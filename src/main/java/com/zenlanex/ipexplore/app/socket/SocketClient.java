/*
 * Keeps one OkHttp WebSocket to the server and opens it lazily. sendPing connects when no open
 * socket is held, and otherwise sends a text frame over the held one. The inner listener stores
 * the socket only once onOpen fires, and clears socket, client and request on failure or close, so
 * the next sendPing reconnects. Incoming text is parsed as a SocketResult envelope, turned by its
 * type field into a typed model, and handed to the MessageListener given at construction.
 */
package com.zenlanex.ipexplore.app.socket;

import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zenlanex.ipexplore.app.model.UrlConfig;
import com.zenlanex.ipexplore.home.model.DiscountMessage;
import com.zenlanex.ipexplore.home.model.MsgNoticeEntity;
import com.zenlanex.ipexplore.home.model.SocketData;
import com.zenlanex.ipexplore.home.model.SocketResult;
import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketClient {
    public static final String TAG = "WebSocket";

    private OkHttpClient client;
    private Request request;
    /**
     * Set only from onOpen and cleared on failure, close or disconnect; while it is null, sendPing
     * starts a new connection instead of sending.
     */
    private WebSocket webSocket;

    private MessageListener listener1;

    public SocketClient(MessageListener listener1) {
        this.listener1 = listener1;
    }

    private void connect() {
        try {
            // Without a non-empty token nothing is built, and any exception during setup is
            // swallowed; in both cases webSocket stays null, so the next sendPing runs this check
            // again.
            if (StringUtils.isNotEmpty(TokenStore.getToken())) {
                client = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();
                // The socket base URL is concatenated directly with "api/ws/" and the token, so
                // the base needs its own trailing slash and the token becomes the last path
                // segment.
                String url = UrlConfig.getSocketUrl() + "api/ws/" + TokenStore.getToken();
                request = new Request.Builder().url(url).build();
                SocketListener socketListener = new SocketListener();
                client.newWebSocket(request, socketListener);
                // The socket is already enqueued, so the client's executor can be shut down
                client.dispatcher().executorService().shutdown();
            }
        } catch (Exception e) {

        }
    }

    /**
     * cancel drops the connection at once and close with code 1001 is then attempted; an exception
     * from either is only printed, and the three fields are reset regardless, so a later sendPing
     * reconnects.
     */
    public void disconnect() {
        try {
            if (webSocket != null) {
                webSocket.cancel();
                webSocket.close(1001, "Login out");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSocket = null;
        client = null;
        request = null;
    }

    /**
     * Expects JSON with a code and a data object holding a numeric type and an inner JSON string.
     * Only code 200 with type 1 (DiscountMessage) or type 2 (MsgNoticeEntity) reaches the
     * listener. For example, {"code":200,"data":{"type":2,"data":"{...}"}} yields a
     * MsgNoticeEntity, while type 3 or code 500 is dropped silently.
     */
    public void dispatchMessage(String text) {
        SocketResult result = JSON.parseObject(text, SocketResult.class);
        if (result.getCode() == 200) {
            SocketData data = result.getData();
            if (data != null) {
                String realData = data.getData();
                Object message = null;
                Class clazz = null;
                switch (data.getType()) {
                    case 1:
                        clazz = DiscountMessage.class;
                        break;
                    case 2:
                        clazz = MsgNoticeEntity.class;
                        break;
                }
                if (clazz != null) {
                    // The inner payload arrives as a string, so it is parsed a second time into
                    // the class chosen above.
                    message = JSON.parseObject(realData, clazz);
                    if (listener1 != null) {
                        listener1.onMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Delegates to sendPing, so each heartbeat either sends the keep-alive text or, with no open
     * socket, starts a reconnect.
     */
    public void heartbeat() {
        sendPing();
    }

    public void sendPing() {
        if (webSocket != null) {
            webSocket.send("android test");
        } else {
            connect();
        }
    }

    /**
     * Its callbacks write the outer fields directly, so the outer state always reflects the most
     * recent open, failure or close event.
     */
    private final class SocketListener extends WebSocketListener {
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            Log.d(TAG, "webSocket>>onFailure" + response);
            SocketClient.this.webSocket = null;
            client = null;
            request = null;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d(TAG, text);
            dispatchMessage(text);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // This is the only place the socket is published; sendPing calls made before onOpen
            // still go to connect.
            SocketClient.this.webSocket = webSocket;
            Log.d(TAG, JSON.toJSONString(response));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "webSocket>>close" + reason);
            SocketClient.this.webSocket = null;
            client = null;
            request = null;
        }
    }

    /**
     * Delivers the model as Object, so receivers distinguish DiscountMessage from MsgNoticeEntity
     * by type.
     */
    public interface MessageListener {
        void onMessage(Object data);
    }
}
