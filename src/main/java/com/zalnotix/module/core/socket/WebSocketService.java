/*
 * Android service that keeps the shared WebSocketManager connection alive and watches connectivity
 * changes. Each start command, including a sticky restart with a null intent, reloads the URL from
 * NetworkConfig and asks the manager to connect, but only while the manager's start flag is set. A
 * listener installed in onCreate posts login state over EventBus and, on an error or disconnect,
 * queues a delayed reconnect on a handler, which a successful connect clears. Destroying or
 * unbinding the service disconnects the socket.
 */
package com.zalnotix.module.core.socket;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.zalnotix.module.base.BaseApplication;
import app.channel.CountryConfigManager;
import app.config.NetworkConfig;
import app.util.NetworkUtils;
import app.util.PackageUtils;

import com.zalnotix.module.core.broadcastreceivers.NetStatusReceiver;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Objects;

import events.LoginStateEvent;

/**
 * 维持websocket连接可靠性的同时，还需要监听网络状态变化
 */
public class WebSocketService extends Service {
    private static final String TIME = "TIME";
    private static final String IS_CONNECT = "IS_CONNECT";
    /**
     * Start-command extra; only the value 1 makes onStartCommand connect, and a missing extra
     * counts as 1.
     */
    private static final String STATE = "STATE";
    private static final String ACTION = "com.jujin.core.action.WebSocketService";
    /**
     * Message code for a reconnect request, not a delay; delays are passed separately in
     * milliseconds.
     */
    private static final int MSG_DELAY_CODE = 10000;
    public static final int DEFAULT_CODE = 0;

    private static String TAG = "WebSocketService";
    private WebSocketConnectListener mConnectListener;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the service; each reconnect message rebuilds the manager's socket from scratch.
     */
    public static final class ServiceHandler extends Handler {

        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_DELAY_CODE:
                    WebSocketManager.getInstance().reConnect();
                    break;
                default:
                    break;
            }

        }
    }

    private ServiceHandler mServiceHandler = new ServiceHandler();
    private final IBinder mBinder = new WebSocketBinder();
    private NetStatusReceiver receiver;

    public class WebSocketBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    /**
     * Queues a reconnect after delay milliseconds, but only while the network is up and the
     * handler still exists (onDestroy nulls it). Repeated calls queue repeated messages.
     */
    private void sendHandlerMsg(long delay) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (mServiceHandler != null) mServiceHandler.sendEmptyMessageDelayed(MSG_DELAY_CODE, delay);
        }
    }

    /**
     * 手动重连
     */
    public static void reConnect(boolean isConnect) {
        // Calls are skipped while AppUtils.isWithinInterval(300L) returns true.
        if (AppUtils.isWithinInterval(300L)) return;
        // IS_CONNECT tells onStartCommand whether to close the old socket first, and STATE 1 makes
        // it connect at all.
        Intent intent = new Intent(PackageUtils.appContext, WebSocketService.class);
        intent.setAction(ACTION);
        intent.putExtra(IS_CONNECT, isConnect);
        intent.putExtra(STATE, 1);
        startService(PackageUtils.appContext, intent);
    }

    /**
     * Any exception from startService is swallowed, so a start the platform refuses is lost
     * without notice.
     */
    private static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Stopping a running service leads to onDestroy, which disconnects the socket and unregisters
     * the receiver.
     */
    public static void stopService() {
        Context context = BaseApplication.instance;
        Intent intent = new Intent(context, WebSocketService.class);
        intent.setAction(ACTION);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns a binder whose getService hands callers this instance directly.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mConnectListener = new WebSocketConnectListener() {
            @Override
            public void onConnectError(String msg) {
                super.onConnectError(msg);
                // While CountryConfigManager's flag is set, errors are neither tracked nor
                // retried.
                if (CountryConfigManager.getInstance().flag) return;
                AnalyticsTracker.trackWebSocketConnect(msg);
                EventBus.getDefault().post(new LoginStateEvent(false));
                // Retries 4 seconds after an error, against 2 seconds after a disconnect.
                WebSocketService.sendHandlerMsgWithDelay(WebSocketService.this, 4000);
            }

            @Override
            public void onConnected() {
                super.onConnected();
                if (getServiceHandler(WebSocketService.this) != null) {
                    // Clears queued reconnect messages so that one posted before this success
                    // cannot tear down the new connection.
                    getServiceHandler(WebSocketService.this).removeCallbacksAndMessages(null);
                }
                AnalyticsTracker.trackWebSocketConnect("success");
                EventBus.getDefault().post(new LoginStateEvent(true));
            }

            @Override
            public void onDisconnected(String code) {
                super.onDisconnected(code);
                if (CountryConfigManager.getInstance().flag) return;
                AnalyticsTracker.trackWebSocketConnect(code);
                EventBus.getDefault().post(new LoginStateEvent(false));
                WebSocketService.sendHandlerMsgWithDelay(WebSocketService.this, 2000);
            }
        };
        WebSocketManager.getInstance().setConnectListener(mConnectListener);
        // The connectivity receiver is registered at most once per service instance and removed in
        // onDestroy.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new NetStatusReceiver();
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        if (mServiceHandler != null) {
            // Nulling the handler stops listener callbacks that arrive after destruction from
            // queuing reconnects.
            mServiceHandler.removeCallbacksAndMessages(null);
            mServiceHandler = null;
        }
        if (mConnectListener != null) {
            mConnectListener = null;
        }
        AnalyticsTracker.trackWebSocketConnect("Ws service Destroy");
        WebSocketManager.getInstance().stopWSCloseListener();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        ConnectStatus connectStatus = WebSocketManager.getInstance().getConnectStatus();
        Objects.toString(connectStatus);
        // Start commands do nothing until setStartWebSocket(true) has been called on the manager.
        if (WebSocketManager.getInstance().isStartWebSocket()) {
            if (intent != null) {
                int state = intent.getIntExtra(STATE, 1);
                if (state == 1) {
                    WebSocketManager.getInstance().setWsUrl(NetworkConfig.getInstance().webSocketUrl);
                    boolean isReConnect = intent.getBooleanExtra(IS_CONNECT, false);
                    // IS_CONNECT defaults to false, so a plain start keeps a live socket instead
                    // of reopening it.
                    WebSocketManager.getInstance().connect(isReConnect);
                }
            } else {
                // A null intent is what the system delivers when it restarts a sticky service; it
                // connects without forcing a close.
                WebSocketManager.getInstance().setWsUrl(NetworkConfig.getInstance().webSocketUrl);
                WebSocketManager.getInstance().connect(false);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    private static ServiceHandler getServiceHandler(WebSocketService service) {
        return service.mServiceHandler;
    }

    private static void sendHandlerMsgWithDelay(WebSocketService service, long delay) {
        service.sendHandlerMsg(delay);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes the socket even if the service stays started; returning false means
        // onRebind is not called.
        WebSocketManager.getInstance().disConnected();
        return false;
    }
}
