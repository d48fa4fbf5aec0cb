/*
 * Handles the live-country response that OpenStreamDialog.handleAction requests, then carries the
 * dialog's NavigationTarget onward. A successful result refreshes the cached country list. It then
 * either opens the live-account web page and dismisses the dialog, or, for ID-verification
 * targets, hands off to a user-status check. Failed results and stream errors show a toast and
 * dismiss the dialog.
 */
package com.zalnotix.module.core.widgets;

import android.text.TextUtils;

import app.channel.CountryConfigManager;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import app.util.ActivityStackManager;
import app.util.ToastUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.utils.WebUrls;
import com.zalnotix.module.core.web.WebActivity;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public final class OpenLiveObserver extends DisposableObserver {

    public final OpenStreamDialog dialog;
    public final NavigationTarget action;

    public OpenLiveObserver(OpenStreamDialog dialog, NavigationTarget action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onNext(Object o) {
        BaseInfo result = (BaseInfo) o;
        // A result that arrives after the dialog's activity is gone is dropped, and the dialog is
        // not dismissed here.
        if (ActivityStackManager.isActivityAlive(dialog.activity)) {
            // A successful result whose value is null counts as a failure and falls to the
            // toast-and-dismiss branch.
            if (result.isSuccessful() && result.getValue() != null) {
                if (!((List) result.getValue()).isEmpty()) {
                    // An empty list leaves the previously cached live countries in place.
                    CountryConfigManager.getInstance().liveCountries = (List) result.getValue();
                }

                boolean isOpenLive = action == NavigationTarget.GO_TO_OPEN_LIVE;
                boolean openLiveAction = isOpenLive ||
                        action == NavigationTarget.GO_TO_OPEN_LIVE_DEPOSIT;
                if (openLiveAction) {
                    // Open the live account page.
                    String url;
                    if (isOpenLive) {
                        url = WebUrls.buildAccountUrl();
                    } else {
                        url = WebUrls.buildDepositAccountUrl();
                    }
                    // Only GO_TO_OPEN_LIVE gets extraPath appended; GO_TO_OPEN_LIVE_DEPOSIT always
                    // uses the bare deposit URL.
                    if (isOpenLive && !TextUtils.isEmpty(dialog.extraPath)) {
                        url += dialog.extraPath;
                    }
                    WebActivity.Companion.startOpenLiveActivity(dialog.activity, url);
                    // close the loading dialog.
                    dialog.dismiss();
                } else {
                    if (action == NavigationTarget.GO_TO_ID_VERIFICATION || action == NavigationTarget.GO_TO_ID_VERIFICATION_POA
                            || action == NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT) {
                        // The dialog is not dismissed here and stays up while LiveVerifyCallBack
                        // runs. Any other target does nothing and leaves the dialog showing.
                        dialog.userProvider.checkUserStatus(new LiveVerifyCallBack(dialog, action));
                    }
                }
            } else {
                // Show the error message
                ToastUtils.show(result.getMessage());
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // The toast shows even when the activity is gone; only the dismiss is guarded by the alive
        // check.
        ToastUtils.show(ErrorMessageUtils.getErrorMessage(throwable));
        if (ActivityStackManager.isActivityAlive(dialog.activity)) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onComplete() {

    }
}
