/*
 * Handles the broadcast fired when a push notification is tapped, which
 * ZalnoTixMessageService.createClickIntent sets up below Android 12 (S). It reads the NotifyPath
 * extra and sends it one of two ways. If no activity is on the stack, it cold-starts a splash
 * screen with the path attached. Otherwise it opens the path from the current top activity through
 * NotifyPathHelper.
 */
package com.zalnotix.app.notifiy.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.app.splash.view.SplashActivity4Pro;
import com.zalnotix.module.core.model.NotifyPath;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.util.ActivityStackManager;
import notifypath.NotifyPathHelper;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The path travels under the same ROAD_PATH key that ZalnoTixMessageService uses when it
        // builds the click intent.
        NotifyPath path = intent.getParcelableExtra(ZalnoTixMessageService.ROAD_PATH);
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // A tap without a path is ignored, even when no activity is running.
        if (path == null) {
            return;
        }
        // With no activity on the stack, the path cannot be opened in place, so it is handed to
        // the splash screen as an extra.
        if (activity == null) {
            Intent launchIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
            ActivityStackManager activityStackManager = ActivityStackManager.getInstance();
            boolean isValidSplashActivity4ProEnabled = activityStackManager.isSplashActivity4ProEnabled(context);
            if (isValidSplashActivity4ProEnabled) {
                launchIntent = new Intent(context, SplashActivity4Pro.class);
            }
            // A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required for
            // startActivity to succeed here.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra(ZalnoTixMessageService.ROAD_PATH, path);
            context.startActivity(launchIntent);
            return;
        }
        // 顶层页面为jumio页面时不跳转
        if(activity.getClass().getName().contains("ixrerex")){
            return;
        }
        // Reached only when an activity is on the stack and its class name does not contain the
        // marker checked above.
        NotifyPathHelper.open(path ,activity);
    }
}
