/*
 * Turns an integer action code into the next navigation step: starting the login flow, opening a
 * web page, showing the open-live dialog, routing, or handing off to the app provider. Codes 12
 * and 15 read shared static fields in AppConstants, so callers must set pendingUrl or
 * pendingAppAction before dispatching them. Any code without a branch returns without doing
 * anything.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ActivityStackManager;
import com.zalnotix.module.core.constants.AppConstants;
import com.zalnotix.module.core.constants.PendingAction;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.OpenLiveDialog;

import locator.ServiceLocator2;
import ua.ActionRouter;

public final class ActionDispatcher {
    // Runs the follow-up step identified by the given action code.
    public static void dispatchAction(Activity activity, int action) {
        // Code 0 skips every branch below and falls through to the login flow at the end of the
        // method.
        if (action != 0) {
            // Code 3 leads to the deposit steps that follow the switch block.
            if (action != 3) {
                // Code 4 skips the switch and opens the action page.
                if (action != 4) {
                    switch (action) {
                        case 10:
                            WebActivity.Companion.startOpenLiveActivity(activity, UrlUtils.getOpenLiveUrl());
                            return;
                        case 11:
                            // The dialog is shown only while the activity is still alive, so it is
                            // not attached to a finished screen.
                            if (ActivityStackManager.isActivityAlive(activity)) {
                                new OpenLiveDialog(activity, PendingAction.GO_TO_ID_VERIFICATION).show();
                                return;
                            }
                            return;
                        case 12:
                            if (!TextUtils.isEmpty(AppConstants.pendingUrl)) {
                                WebActivity.Companion.startActivity(activity, AppConstants.pendingUrl);
                            }
                            // The pending URL is cleared even when it was empty, so a later code
                            // 12 cannot reopen the same page.
                            AppConstants.pendingUrl = "";
                            return;
                        case 13:
                            ActionRouter.navigate(1);
                            return;
                        case 15:
                            (ServiceLocator2.getInstance().appProvider).handleAction(AppConstants.pendingAppAction, activity);
                            return;
                        default:
                            return;
                    }
                }
                WebActivity.Companion.startActivity(activity, UrlUtils.getActionPageUrl());
                return;
            }
            // For code 3, a dead activity, a logged-out user, demo mode or a non-live account each
            // end the call silently.
            if (!ActivityStackManager.isActivityAlive(activity)) {
                return;
            }
            IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
            if (!iUserProvider.isLoggedIn() || iUserProvider.isDemoMode() || !iUserProvider.isLiveAccount()) {
                return;
            }
            // Approved or pending accounts go straight to the deposit page; any other status gets
            // the open-live dialog, which carries GO_TO_DEPOSIT as its follow-up.
            if (iUserProvider.isAccountApproved() || iUserProvider.isAccountPending()) {
                WebActivity.Companion.startActivity(activity, UrlUtils.getDepositUrl(), true);
                return;
            } else {
                new OpenLiveDialog(activity, PendingAction.GO_TO_DEPOSIT).show();
                return;
            }
        }
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        userProvider.startLoginFlow(activity);
    }
}
