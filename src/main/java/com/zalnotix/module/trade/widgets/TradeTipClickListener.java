/*
 * Handles two click actions on trade screens, chosen by kind, and each depends on the user
 * provider from ServiceLocator2. For a logged-in user, kind 0 logs a mode-switch event and opens a
 * dialog that leads to the app mode switch, and any other kind opens a web report page. Logged-out
 * users are sent to the login page, and a missing provider leads to nothing beyond tracking.
 */
package com.zalnotix.module.trade.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import locator.ServiceLocator2;

public final class TradeTipClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;

    public TradeTipClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                // The event is logged before the login check, so it is recorded even when the user
                // is sent to log in or no provider exists.
                EventTracker.trackActionEvent(48, "lite_switch", "switch", "switch_pro", "trade_more", null, null);
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                if (userProvider == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else if (!userProvider.isLoggedIn()) {
                    userProvider.openLoginPage(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    Activity activity;
                    // A context that is not an Activity falls back to the top activity of the
                    // stack, which may be null; the liveness check below covers that case.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = ActivityStackManager.getInstance().getTopActivity();
                    }
                    if (ActivityStackManager.isActivityAlive(activity)) {
                        // The mode is written just before the dialog is shown. It is not written
                        // when no live activity is found.
                        RequestHeaders.putHeader("appMode", "standard");
                        new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_APPMODE).show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                if (userProvider != null) {
                    if (userProvider.isLoggedIn()) {
                        // The page address is the configured channel with the report path added,
                        // read when the click happens.
                        WebActivity.Companion.startActivity(context, NetworkConfig.getInstance().channel + "/h5/assist/strategy-report/index.html");
                    } else {
                        userProvider.openLoginPage(context);
                    }
                }
                // This closing tracker call runs on every path of this branch.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
