/*
 * Maps an integer action type to one navigation step from the given activity: opening a web page,
 * showing a dialog, switching tabs, or calling a user or trade provider from the service locator.
 * A type matching none of the constants does nothing. The deposit and ID verification branches
 * first check that the activity is still alive before they show any UI. The reopen branch consumes
 * a one-shot value held in shared app state.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.action.WebUrls;
import app.util.ActivityStackManager;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.constants.AppConstants;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import app.ui.callbacks.OpenStreamDialog;

import locator.ServiceLocator2;
import navigation.TabNavigator;

public final class ActivityActionRouter {
    private static final int DEPOSIT = 3;
    private static final int DEPOSITPOA = 4;
    private static final int OPEN_H5_ACCOUNT = 10;
    private static final int OPEN_ID_VERIFICATION = 11;
    private static final int OPEN_REOPEN_H5 = 12;
    private static final int OPEN_STREAM_ID_VERIFICATION = 0;
    private static final int STREAM_POA = 15;
    private static final int TO_TRADE = 13;

    public static void dispatchAction(Activity activity, int type) {
        if (type == OPEN_STREAM_ID_VERIFICATION) {
            ServiceLocator2.getInstance().userProvider.openVerification(activity);
        } else if (type == DEPOSIT) {
            if (ActivityStackManager.isActivityAlive(activity)) {
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                // The deposit flow runs only for a logged-in user whose SMS is not yet verified,
                // and for anyone else nothing happens.
                if (userProvider.isLoggedIn() && !userProvider.isSmsVerified()) {
                    // Outside the first launch, the deposit action returns without showing
                    // anything.
                    if (!userProvider.isFirstLaunch()) {
                        return;
                    }
                    // With a signed agreement or a restricted account the deposit channel page
                    // opens directly, and otherwise a dialog aimed at the deposit step is shown
                    // first.
                    if (userProvider.isAgreementSigned() || userProvider.isRestricted()) {
                        WebActivity.Companion.startActivity(activity, WebUrls.getDepositChannelUrl(), true);
                    } else {
                        new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show();
                    }
                }
            }
        } else if (type == OPEN_H5_ACCOUNT) {
            WebActivity.Companion.startOpenLiveActivity(activity, WebUrls.getOpenAccountUrl());
        } else if (type == OPEN_ID_VERIFICATION) {
            if (ActivityStackManager.isActivityAlive(activity)) {
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
            }
        } else if (type == DEPOSITPOA) {
            WebActivity.Companion.startActivity(activity, WebUrls.getBonusUrl());
        } else if (type == OPEN_REOPEN_H5) {
            if (!TextUtils.isEmpty(AppState.sessionToken)) {
                WebActivity.Companion.startActivity(activity, AppState.sessionToken);
            }
            // The stored value is cleared even when it was empty, so a stored address opens at
            // most once.
            AppState.sessionToken = "";
        } else if (type == TO_TRADE) {
            TabNavigator.selectTab(1);
        } else if (type == STREAM_POA) {
            ServiceLocator2.getInstance().tradeProvider.showPendingDialog(AppConstants.pendingDialog, activity);
        }
    }
}
