/*
 * Holds one app-wide OkHttp WebSocket, built from a configured URL plus device query parameters,
 * and drives its lifecycle through the WebSocketListener callbacks it receives. Status moves from
 * Connecting to Open on the handshake, and to Connected only once a text frame starting with
 * "config" arrives; every send method drops its message until then. The first config frame of a
 * connection also sends the login message and starts a ping/pong heartbeat whose timeout schedules
 * a delayed reconnect. Close and failure callbacks from a socket other than the current one are
 * ignored; the rest are reported to the connection listener.
 */
package com.zalnotix.module.core.socket;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zalnotix.easybridge.util.GsonUtils;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import app.action.AppUtils;

import app.appinfo.RequestHeaders;

import app.order.SocketPushMessage;

import app.util.KeyValueStore;
import app.util.NetworkUtils;
import app.util.PackageUtils;
import app.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import locator.ServiceLocator2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class WebSocketManager extends WebSocketListener {
    /**
     * Lazily created in getInstance; every caller shares this one client and socket.
     */
    private static WebSocketManager mInstance;

    /**
     * The current socket; callbacks compare their socket against it to ignore stale ones, and
     * disConnected sets it to null.
     */
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private WebSocketConnectListener mConnectListener;
    private WebSocketCallback mWebSocketCallback;
    private String mWsUrl;
    /**
     * Null before the first connect and after disConnected, so isConnected and isConnecting both
     * report false then.
     */
    private ConnectStatus mConnectStatus;
    /**
     * Reset by each connect so that only the first config frame of a connection sends login and
     * starts the heartbeat.
     */
    private boolean hasGetConfig;
    /**
     * Kept even while disconnected so it can be resent when the next config frame arrives.
     */
    private String mQuotationSymbols;
    private Disposable reConnectSubscription;
    private HeartTimeConfig mHeartTimeConfig;
    private Disposable mHeartBeatDisposable;
    /**
     * Wall-clock time in milliseconds of the last ping, read by countPingPong to measure the round
     * trip.
     */
    private long sendPingTime = 0;
    /**
     * WebSocketService checks this flag and connects only while it is true.
     */
    private boolean isStartWebSocket = false;

    private WebSocketManager() {
        OkHttpClient.Builder client = new OkHttpClient()
                .newBuilder();
        // Every socket comes from this single client, so the cancelAll in disConnected affects
        // every call made through it.
        mOkHttpClient = FTAutoTrack.trackOkHttpBuilder(client);
    }

    /**
     * Appends a query string to mWsUrl, e.g. <base> becomes
     * <base>?system=android&systemVersion=<release>&deviceId=<stored
     * id>&appVersion=<version>&idlVersion=0. The base URL must carry no query of its own, because
     * '?' is added unconditionally; a missing stored deviceId yields an empty value.
     */
    private String addWsParam() {
        StringBuilder builder = new StringBuilder(mWsUrl)
                .append("?").append("system=").append("android").append("&").append("systemVersion=")
                .append(Build.VERSION.RELEASE).append("&").append("deviceId=")
                .append(KeyValueStore.INSTANCE.getString("deviceId", ""))
                .append("&").append("appVersion=").append(PackageUtils.getVersionName())
                .append("&").append("idlVersion=").append("0");
        return builder.toString();
    }

    /**
     * Double-checked locking so that concurrent first calls still build one instance.
     */
    public static WebSocketManager getInstance() {
        if (mInstance == null) {
            synchronized (WebSocketManager.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 创建请求
     */
    private Request getRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(addWsParam());
        return FTAutoTrack.trackRequestBuilder(builder);
    }

    /**
     * With isReConnect true the old socket is closed first, so the isConnecting guard cannot
     * block; otherwise a socket that is Open, Connecting or Connected makes the call a no-op.
     * Without network a toast is shown and nothing opens; an empty URL also opens nothing,
     * silently.
     */
    public void connect(boolean isReConnect) {
        if (isReConnect) {
            disConnected();
        }
        if (mWebSocket != null && isConnecting()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(AppUtils.getStringSafe(R.string.loading_msg_no_network));
            return;
        }
        if (!TextUtils.isEmpty(mWsUrl)) {
            AnalyticsTracker.trackWebSocketConnect("connect");
            hasGetConfig = false;
            // OkHttp opens the socket asynchronously and reports back through this object's
            // listener methods on its own threads.
            mWebSocket = mOkHttpClient.newWebSocket(getRequest(), this);
            // Connecting lasts until the handshake; the usable Connected state waits for the
            // server's config frame.
            mConnectStatus = ConnectStatus.Connecting;
        }
    }

    /**
     * connect(true) runs disConnected again, so the teardown is repeated before a fresh socket
     * opens.
     */
    public void reConnect() {
        disConnected();
        disposeTask();
        connect(true);
    }

    /**
     * Cancels the pending heartbeat ping and any scheduled delayed reconnect.
     */
    private void disposeTask() {
        if (mHeartBeatDisposable != null) {
            mHeartBeatDisposable.dispose();
            mHeartBeatDisposable = null;
        }
        if (reConnectSubscription != null) {
            reConnectSubscription.dispose();
            reConnectSubscription = null;
        }
    }

    public void disConnected() {
        if (mOkHttpClient != null) {
            // 取消所有排队中和执行中的请求
            mOkHttpClient.dispatcher().cancelAll();
        }
        disposeTask();
        // Clearing the status before closing means no send method passes its Connected check
        // during teardown.
        mConnectStatus = null;

        if (mWebSocket != null) {
            // 1000 is the normal-closure code of the WebSocket protocol.
            mWebSocket.close(close_code, "normal close");
        }
        // Dropping the reference makes later onClosing and onClosed calls for this socket fail the
        // identity check, so they neither change status nor notify the listener.
        mWebSocket = null;
    }

    /**
     * Messages sent before the config frame, or while disconnected, are dropped without notice.
     */
    public void sendTxtMsg(String msg) {
        if (mWebSocket == null || mConnectStatus != ConnectStatus.Connected) {
            return;
        }
        mWebSocket.send(msg);
    }

    public void sendByteMsg(ByteString msg) {
        if (mWebSocket == null || mConnectStatus != ConnectStatus.Connected) {
            return;
        }
        mWebSocket.send(msg);
    }

    /**
     * Sends "login:" followed by the Session-Token request header, only when connected and the
     * user provider reports a logged-in user.
     */
    public void sendLoginMsg() {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        if (mWebSocket != null && mConnectStatus == ConnectStatus.Connected && userProvider != null && userProvider.isLoggedIn()) {
            mWebSocket.send("login:" + RequestHeaders.INSTANCE.resolveHeader("Session-Token"));
        }
    }

    public void sendLogoutMsg() {
        if (mWebSocket == null || mConnectStatus != ConnectStatus.Connected) {
            return;
        }
        // Sends the login prefix with no token after it.
        mWebSocket.send("login:");
    }

    /**
     * The symbols are stored before the connection check, so a call made while disconnected still
     * takes effect on the next config frame.
     */
    public void sendQuotationMsg(String symbols) {
        mQuotationSymbols = symbols;
        if (mWebSocket == null || mConnectStatus != ConnectStatus.Connected) {
            return;
        }
        mWebSocket.send("sp:" + symbols);
    }

    public void sendQuotationTypeMsg(String type) {
        if (mWebSocket == null || mConnectStatus != ConnectStatus.Connected) {
            return;
        }
        mWebSocket.send("stp:" + type);
    }

    public String getQuotationSymbols() {
        return mQuotationSymbols;
    }

    public boolean isConnected() {
        return mConnectStatus == ConnectStatus.Connected;
    }

    public void setConnectListener(WebSocketConnectListener mConnectListener) {
        this.mConnectListener = mConnectListener;
    }

    public void setWebSocketCallback(WebSocketCallback webSocketCallback) {
        this.mWebSocketCallback = webSocketCallback;
    }

    public void setWsUrl(String wsUrl) {
        mWsUrl = wsUrl;
    }

    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    /**
     * True for Open, Connecting and Connected; connect uses it to avoid opening a second socket.
     */
    public boolean isConnecting() {
        return mConnectStatus == ConnectStatus.Open || mConnectStatus == ConnectStatus.Connecting || mConnectStatus == ConnectStatus.Connected;
    }

    public void setStartWebSocket(boolean startWebSocket) {
        isStartWebSocket = startWebSocket;
    }

    public boolean isStartWebSocket() {
        return isStartWebSocket;
    }

    /**
     * 建立连接回调
     */
    @Override
    public void onOpen(@NonNull final WebSocket webSocket, @NonNull Response response) {
        super.onOpen(webSocket, response);
        // Open only means the handshake succeeded; sends stay blocked until a config frame marks
        // the status Connected.
        mConnectStatus = ConnectStatus.Open;
        String message = response.message();
    }

    /**
     * 接收消息回调
     */
    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull final String text) {
        super.onMessage(webSocket, text);
        // The checks run in this order, so a frame starting with "wm" is echoed even if it also
        // contains "pong"; the echo goes through sendTxtMsg and so happens only once Connected.
        if (text.startsWith("wm")) {
            sendTxtMsg(text);
        } else if (text.contains("pong")) {
            countPingPong();
        } else if (text.startsWith("offline")) {
            // An offline frame naming this session's own token, compared without case, is ignored;
            // any other makes the client log in again. With token abc, "offline:abc" is ignored
            // while "offline:xyz" calls sendLoginMsg.
            String sessionToken = "offline:" + RequestHeaders.INSTANCE.resolveHeader("Session-Token");
            if (!sessionToken.equalsIgnoreCase(text)) sendLoginMsg();
        } else if (text.startsWith("config")) {
            // Every config frame marks the connection usable, notifies the listener and
            // resubscribes the stored symbols.
            mConnectStatus = ConnectStatus.Connected;
            AppState.isFirstLaunch = true;
            if (mConnectListener != null) {
                mConnectListener.onConnected();
            }
            if (!TextUtils.isEmpty(mQuotationSymbols)) {
                sendQuotationMsg(mQuotationSymbols);
            }
            if (!hasGetConfig) {
                hasGetConfig = true;
                sendLoginMsg();
                // The heartbeat settings are the JSON from the first '{' onward; e.g.
                // config{"pingInterval":30000,"pingTimeOut":10000} gives a 30000 ms interval and a
                // 10000 ms timeout.
                String json = text.substring(text.indexOf("{"));
                mHeartTimeConfig = GsonUtils.fromJsonIgnoreException(json, HeartTimeConfig.class);
                // If the JSON does not parse, the config is null and no heartbeat starts on this
                // connection.
                if (mHeartTimeConfig != null) {
                    sendTxtMsg("ping");
                    sendPingTime = System.currentTimeMillis();
                }
            }
        }
        // Every text frame reaches the callback after the handling above, including pong, offline
        // and config frames.
        if (mWebSocketCallback != null) {
            mWebSocketCallback.onMessage(text);
        }
    }

    /**
     * 接收消息回调
     */
    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        // Binary frames are decoded as protobuf SocketPushMessage; a frame that fails to parse is
        // logged and dropped and never reaches the callback.
        super.onMessage(webSocket, bytes);
        try {
            SocketPushMessage message = SocketPushMessage.parseFrom(bytes.toByteArray());
            if (mWebSocketCallback != null) {
                mWebSocketCallback.onMessage(message);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 正在关闭回调
     */
    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosing(webSocket, code, reason);
        // Ignores events from a socket that connect has replaced or disConnected has cleared.
        if (webSocket != mWebSocket) {
            return;
        }
        mConnectStatus = ConnectStatus.Closing;
        if (mConnectListener != null) {
            // The listener hears of the disconnect here and again from onClosed for the same
            // socket.
            mConnectListener.onDisconnected(reason);
        }
    }

    /**
     * 关闭连接回调
     */
    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosed(webSocket, code, reason);
        if (webSocket != mWebSocket) {
            return;
        }
        mConnectStatus = ConnectStatus.Closed;
        if (mConnectListener != null) {
            mConnectListener.onDisconnected(reason);
        }
    }

    /**
     * 连接出错回调
     */
    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        if (webSocket != mWebSocket) {
            return;
        }
        // Failed is not one of the isConnecting states, so the next connect(false) opens a new
        // socket.
        mConnectStatus = ConnectStatus.Failed;
        if (mConnectListener != null) {
            mConnectListener.onConnectError(ThrowableMessages.getMessage(t));
        }
        t.getMessage();
    }

    private static final int close_code = 1000;

    /**
     * Cancels the heartbeat and any earlier scheduled reconnect, then calls connect(true) after
     * tick seconds on an IO thread. The subscription is kept so that disposeTask can cancel it.
     */
    private void reConnect(final int tick) {
        disposeTask();
        reConnectSubscription = Observable.just(tick)
                .delay(tick, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> connect(true));
    }

    /**
     * Called on each pong; the round trip is now minus sendPingTime. With pingTimeOut 10000, a
     * pong after 1200 ms schedules the next ping pingInterval ms later, while one after 12000 ms
     * triggers a reconnect in 10 seconds. It relies on mHeartTimeConfig, set by the first config
     * frame.
     */
    private void countPingPong() {
        long pingTime = System.currentTimeMillis() - sendPingTime;
        if (pingTime < mHeartTimeConfig.pingTimeOut) {
            // Single.delay runs on RxJava's computation scheduler by default, so the next ping is
            // sent from that thread.
            Single.just(mHeartTimeConfig.pingInterval)
                    .delay(mHeartTimeConfig.pingInterval, TimeUnit.MILLISECONDS)
                    .subscribe(new SingleObserver<Long>() {
                        @Override
                        public void onError(Throwable e) {
                            reConnect(10);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that disposeTask can cancel the pending ping.
                            mHeartBeatDisposable = d;
                        }

                        @Override
                        public void onSuccess(Long aLong) {
                            sendTxtMsg("ping");
                            // The timestamp is taken right after the send so that the next pong
                            // measures this ping.
                            sendPingTime = System.currentTimeMillis();
                        }
                    });
        } else {
            reConnect(10);
        }
    }

    /**
     * Disconnects and detaches the listener, so no later callback reaches the service that
     * installed it.
     */
    public void stopWSCloseListener() {
        disConnected();
        mConnectListener = null;
    }
}
