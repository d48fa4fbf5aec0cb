/*
 * Turns an intercept broadcast into a delayed task, then routes the user back to an entry screen.
 * onReceive reads the "deal_type" extra and sets the isProcessing flag, so later broadcasts are
 * dropped. It then posts a SessionInterceptTask that holds this receiver. routeToEntry clears the
 * flag again: directly when MainActivity is not in the activity stack, otherwise inside the trade
 * status callback. navigateToSplash restarts the app at a splash route in a fresh task.
 */
package com.zalnotix.module.core.broadcastreceivers;

import app.channel.CountryConfigManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.util.ActivityStackManager;

import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import tasks.SessionInterceptTask;

public class InterceptorReceiver extends BroadcastReceiver {

    public static final int NONE = 0;

    /**
     * Shared guard, set in onReceive and cleared in routeToEntry or on an invalid type; while it
     * is true every broadcast is ignored.
     */
    public boolean isProcessing = false;

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        if (isProcessing) {
            return;
        }
        isProcessing = true;

        // A missing extra reads as -1, so it takes the negative branch below and releases the
        // guard.
        int type = intent.getIntExtra("deal_type", -1);

        if (type < 0) {
            isProcessing = false;
            return;
        }

        // The 500 ms wait runs on a Handler bound to the calling thread's Looper; the guard stays
        // set until routeToEntry clears it.
        new Handler().postDelayed(new SessionInterceptTask(this, type, intent), 500);
    }

    public final void routeToEntry(final boolean isSetting) {
        ActivityStackManager stackManager = ActivityStackManager.getInstance();
        stackManager.getClass();
        boolean hasMainActivity;
        try {
            // A lookup that throws counts as MainActivity being absent, so the splash path is
            // taken.
            hasMainActivity = stackManager.findActivityByName("MainActivity") != null;
        } catch (Exception e) {
            hasMainActivity = false;
        }
        // Without MainActivity in the stack, start over from the splash screen
        if (!hasMainActivity) {
            isProcessing = false;
            // With no top activity nothing is opened, but the guard has already been released.
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null)
                navigateToSplash(activity, isSetting);
        } else {
            (ServiceLocator2.getInstance().tradeProvider).queryTradeStatus(new CallBack<BaseInfo<Boolean>>() {
                @Override
                public void complete(BaseInfo<Boolean> data) {
                    // The guard is released only once the trade status query answers; the
                    // navigation below runs whatever the result.
                    isProcessing = false;
                    // The stack is trimmed before the top activity is read, so the choice below
                    // sees the trimmed stack.
                    ActivityStackManager.getInstance().finishActivitiesExceptMain();
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();
                    if (activity != null) {
                        // Order of precedence: a settings request wins; next, a splash top
                        // activity restarts the splash with is2Login false; next, EU builds open
                        // login with disableClose true; any other case leaves the screen as it is.
                        if (isSetting) {
                            (ServiceLocator2.getInstance().userProvider).openSettingsPage(activity);
                            return;
                        }
                        ActivityStackManager.getInstance().getClass();
                        if (ActivityStackManager.isSplashActivity(activity)) {
                            navigateToSplash(activity, false);
                        } else if (CountryConfigManager.isEuApp()) {
                            ARouter.getInstance().getClass();
                            ARouter.getInstance().build("/user/loginActivity").withBoolean("disableClose", true).navigation(activity);
                        }
                    }

                }
            });
        }
    }

    public static void navigateToSplash(@NonNull Activity activity, boolean is2Login) {
        String splashPath;
        ActivityStackManager.getInstance().getClass();
        // Picks the Pro splash route when the stack manager reports it enabled for this activity,
        // else the standard route.
        if (ActivityStackManager.isSplashActivity4ProEnabled(activity)) {
            splashPath = "/app/SplashActivity4Pro";
        } else {
            splashPath = "/app/SplashActivity";
        }
        ARouter.getInstance().getClass();
        // NEW_TASK with CLEAR_TASK drops the existing task, so the splash becomes its only
        // activity; transition 0,0 skips the animation, and is2Login travels as an extra.
        ARouter.getInstance().build(splashPath)
                .withFlags(
				    Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_CLEAR_TASK
				)
                .withBoolean("is2Login", is2Login)
                .withTransition(0, 0)
                .navigation(activity);
    }
}
