package com.ixrerex.defaultui.view;

import app.action.WebUrls;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.setting.AboutActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listener that forwards the click to the handler selected by {@code a}.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick; the types of b and c depend on it, and a mismatch throws
     * ClassCastException.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public DialogActionClickListener(int i, Object owner, Object arg) {
        this.a = i;
        this.b = owner;
        this.c = arg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.a;
        Object arg = this.c;
        Object owner = this.b;
        switch (kind) {
            case 6: {
                Dialog dialog = (Dialog) owner;
                DialogHelper.PositiveCallback action = (DialogHelper.PositiveCallback) arg;
                // Dialog cases track the click with FTAutoTrack before acting and with
                // SensorsDataAutoTrackHelper after it. The dialog is dismissed before the callback
                // runs.
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                action.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                Dialog dialog = (Dialog) owner;
                DialogHelper.PositiveCallback callback = (DialogHelper.PositiveCallback) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                AboutActivity aboutActivity = (AboutActivity) owner;
                Dialog dialog = (Dialog) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The chat page is started before the dialog is dismissed.
                WebActivity.Companion.startActivity(aboutActivity, WebUrls.getOnlineChatUrl(), false);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                Dialog dialog = (Dialog) owner;
                DialogHelper.PositiveCallback callback = (DialogHelper.PositiveCallback) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 15: {
                Activity activity = (Activity) owner;
                Dialog dialog = (Dialog) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The deposit dialog is shown first, then the current dialog is dismissed; the
                // query string tags the deposit source.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT,
                        "depositfrom=deposit_kyc_success_click").show();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
