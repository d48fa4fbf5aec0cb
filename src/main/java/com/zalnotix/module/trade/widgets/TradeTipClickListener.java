package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.NetworkConfig;
import locator.ServiceLocator2;

/**
 * Kind 0 switches the app mode and other kinds open a web report. Both send a logged-out user to
 * login instead.
 */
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
            default: {
                FTAutoTrack.trackViewOnClick(view);
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                if (userProvider != null) {
                    if (userProvider.isLoggedIn()) {
                        // The report address is the configured base URL plus a fixed path, so it
                        // follows whatever NetworkConfig holds.
                        WebActivity.Companion.startActivity(context, NetworkConfig.getInstance().channel + "/h5/assist/strategy-report/index.html");
                    } else {
                        userProvider.openLoginPage(context);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
