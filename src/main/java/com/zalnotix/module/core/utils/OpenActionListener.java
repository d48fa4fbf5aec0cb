/*
 * Confirm callback for a dialog that performs one follow-up action, chosen by the type it was
 * built with. Types 0 to 2 open a web page, type 3 opens settings, and every other type logs an
 * analytics event and shows the ID verification dialog.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;

import app.util.DialogUtils;
import com.zalnotix.module.base.utils.SettingsNavigator;
import com.zalnotix.module.core.constants.NavigationTarget;
import analytics.EventTracker;
import com.zalnotix.module.core.web.WebActivity;
import app.ui.callbacks.OpenStreamDialog;

import app.config.NetworkConfig;

public final class OpenActionListener implements DialogUtils.Callback {

    public final int actionType;
    public final Activity activity;

    public OpenActionListener(Activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        switch (this.actionType) {
            case 0: {
                // Opens the withdrawal transaction history under the current web host.
                WebActivity.Companion.startActivity(this.activity, NetworkConfig.getInstance().channel +
                        "/h5/payment/history/transactions?type=WITHDRAW", true);
                break;
            }
            case 1: {
                // Unlike the other two web cases, this page opens with the flag set to false.
                WebActivity.Companion.startActivity(this.activity, WebUrls.buildChatUrl(), false);
                break;
            }
            case 2: {
                WebActivity.Companion.startActivity(this.activity, WebUrls.buildManagementUrl(), true);
                break;
            }
            case 3: {
                SettingsNavigator.openSettings(this.activity);
                break;
            }
            // Any type outside 0 to 3 lands here, including negatives, so an unmapped type leads
            // to verification instead of doing nothing.
            default: {
                EventTracker.trackEvent("authenPoaFailed", "open", "link", "openAccount");
                new OpenStreamDialog(this.activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                break;
            }
        }
    }

}
