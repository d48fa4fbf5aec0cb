/*
 * Routes a view click to a dialog action chosen by kind, with owner and arg cast to the types that
 * case needs. Each handled case records the click with two tracking helpers, one before and one
 * after its work. It then dismisses a dialog and either runs a positive callback or opens a
 * screen: an online chat web page from the about screen, or a deposit stream dialog from an
 * activity. Kinds 6, 8 and 10 run the same steps.
 */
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
 * Click listener that forwards the click to the handler selected by {@code kind}.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick; the types of owner and arg depend on it, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    /**
     * Stores the values without checking them; casts happen only at click time, so a wrong owner
     * or arg fails on the first click, not here.
     */
    public DialogActionClickListener(int i, Object owner, Object arg) {
        this.kind = i;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object arg = this.arg;
        Object owner = this.owner;
        // Kinds other than 6, 8, 9, 10 and 15 fall out of the switch with no effect, not even
        // tracking.
        switch (kind) {
            case 6: {
                Dialog dialog = (Dialog) owner;
                DialogHelper.PositiveCallback action = (DialogHelper.PositiveCallback) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The dialog is closed before the callback runs, so the callback sees it already
                // dismissed; if the callback throws, the closing tracking call is skipped.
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
                // Here the web screen is started before the dialog is dismissed, the reverse order
                // of the callback cases.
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
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT,
                        "depositfrom=deposit_kyc_success_click").show();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
