/*
 * Reacts to connectivity change broadcasts by restarting network work once a usable network is
 * back. It checks the active network through the application context held in PackageUtils, then
 * starts the host check. When the socket manager is not connecting, it asks WebSocketService to
 * reconnect and posts a TradeDataUpdateEvent on the default EventBus.
 */
package com.zalnotix.module.core.broadcastreceivers;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.action.HostPinger;
import app.util.PackageUtils;

import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.socket.WebSocketService;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import events.TradeDataUpdateEvent;

public class NetStatusReceiver extends BroadcastReceiver {

    private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        String action = intent.getAction();

        // Broadcasts with any other action are ignored.
        if (CONNECTIVITY_CHANGE.equals(action)) {

            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    PackageUtils.appContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();

            boolean socketConnected = WebSocketManager.getInstance().isConnecting();

            // No active network, or one that is not available, does nothing; the host check and
            // the reconnect wait for a later broadcast.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                HostPinger.INSTANCE.startHostCheck();

                // The event goes out only together with a reconnect request, never while the
                // socket manager reports it is connecting.
                if (!socketConnected) {
                    WebSocketService.reConnect(true);
                    EventBus.getDefault().post(new TradeDataUpdateEvent());
                }
            }
        }
    }

}
