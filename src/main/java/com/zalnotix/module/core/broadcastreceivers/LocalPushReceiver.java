/*
 * Shows an order state popup from a local push broadcast. The "type" extra picks the case: types
 * 110 and 111 copy six string extras into an OrderStatePopTask. That task is posted on a Handler
 * after a delay that depends on the current top activity.
 */
package com.zalnotix.module.core.broadcastreceivers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.util.ActivityStackManager;

import tasks.OrderStatePopTask;

public class LocalPushReceiver extends BroadcastReceiver {

    public static final int NONE = 0;

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Activity activity = ActivityStackManager.getInstance().getTopActivity();

        // A null intent, or one without a "type" extra (read as -1), ends here.
        if (intent == null || intent.getIntExtra("type", -1) == -1) return;
        // 800 ms by default and 200 ms when the top activity's simple class name is MainActivity
        // or TradeDetailsActivity; for example, a push arriving on TradeDetailsActivity shows
        // after 200 ms.
        long delay = 800;
        if (activity != null) {
            ActivityStackManager.getInstance().getClass();
            if (activity.getClass().getSimpleName().equals("MainActivity") || activity.getClass().getSimpleName().equals("TradeDetailsActivity"))
                delay = 200;
        }

        int type = intent.getIntExtra("type", -1);
        switch (type) {
            // Both types share one popup, and any other type is ignored; extras missing from the
            // intent arrive as null strings.
            case 111:
            case 110:
                String title = intent.getStringExtra("title");
                String subTitle = intent.getStringExtra("subtitle");
                String paymentResult = intent.getStringExtra("content");
                String paymentFailReason = intent.getStringExtra("reason");
                String tradingCurrencyPair = intent.getStringExtra("symbol");
                String paymentId = intent.getStringExtra("id");
                new Handler().postDelayed(new OrderStatePopTask(context, title, subTitle, paymentResult, paymentFailReason, tradingCurrencyPair, paymentId), delay);
                break;
            default:
                break;
        }
    }

}
