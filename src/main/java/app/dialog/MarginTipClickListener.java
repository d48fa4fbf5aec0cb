/*
 * Handles the positive button of a margin tip bottom dialog. It dismisses the dialog, runs an
 * optional callback, then picks a follow-up from two flags. An adjustment click shows a demo
 * toast, opens a live-account flow, or shows a verify page. Any other click records a deposit
 * event and opens a deposit flow. FTAutoTrack records the click first and
 * SensorsDataAutoTrackHelper records it last, after the follow-up.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.io.BigDecimalUtils;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;
import app.util.ToastUtils;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.DialogBottomTipMarginBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class MarginTipClickListener implements View.OnClickListener {
    public final Dialog dialogMarginTip;
    public final DialogHelper.PositiveCallback callback;
    /**
     * Chooses between the adjustment branch and the deposit branch.
     */
    public final boolean isAdjustment;
    /**
     * Checked only on the adjustment branch; the deposit branch ignores it.
     */
    public final boolean isDemo;
    public final Activity activity;
    public final IUserProvider userProvider;
    /**
     * Binding of the dialog's layout; only its btnPositive view is used, to set a view id before
     * the verify page.
     */
    public final DialogBottomTipMarginBinding dialogBinding;

    public MarginTipClickListener(Dialog dialog, DialogHelper.PositiveCallback positiveCallback, boolean isAdjustment, boolean isDemo, Activity activity, IUserProvider iUserProvider, DialogBottomTipMarginBinding dialogBottomTipMarginBinding) {
        this.dialogMarginTip = dialog;
        this.callback = positiveCallback;
        this.isAdjustment = isAdjustment;
        this.isDemo = isDemo;
        this.activity = activity;
        this.userProvider = iUserProvider;
        this.dialogBinding = dialogBottomTipMarginBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Dismissal and the callback happen before any follow-up, so a new dialog or page opens
        // only after this one is closing.
        this.dialogMarginTip.dismiss();
        DialogHelper.PositiveCallback positiveCallback = this.callback;
        if (positiveCallback != null) {
            positiveCallback.onAction();
        }
        if (this.isAdjustment) {
            if (this.isDemo) {
                ToastUtils.show(this.activity.getString(R.string.adjust_demo_funds_tip));
            } else if (this.userProvider.isBiometricEnabled()) {
                new OpenStreamDialog(this.activity, NavigationTarget.GO_TO_OPEN_LIVE).show();
            } else {
                // Tags the positive button with an id before the verify page; this runs even when
                // the activity is not an AppCompatActivity.
                BigDecimalUtils.setViewId(this.dialogBinding.btnPositive, "funds_adjustment_margin_level");
                // showVerifyPage takes an AppCompatActivity; for any other activity type, the
                // event and the page are both skipped without notice.
                if (this.activity instanceof AppCompatActivity) {
                    EventTracker.trackOpenAccountModalBasic("margin_level", "click", "app", "change_balance");
                    this.userProvider.showVerifyPage((AppCompatActivity) this.activity);
                }
            }
        } else {
            // Written to shared global state before the deposit dialog is shown, and it stays set
            // after this click returns.
            AppState.pushMessageId = "deposit_margin_level";
            EventTracker.trackOpenAccountModalBasic("margin_level", "click", "app", "deposit");
            OpenStreamDialog depositDialog = new OpenStreamDialog(this.activity, NavigationTarget.GO_TO_DEPOSIT);
            // Both flags are cleared on the deposit dialog before show, whereas the live-account
            // dialog on the adjustment branch keeps its defaults.
            depositDialog.useMainActivity = false;
            depositDialog.reportErrors = false;
            depositDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
