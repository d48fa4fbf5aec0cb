/*
 * One click listener whose field roles change with mode. Mode 0 closes a low-margin warning, logs
 * the keep-trade choice with the checkbox state and runs the positive callback. Mode 1 hands the
 * click to the notification adapter's margin-degree dialog. Mode 2, which the activity constructor
 * sets, and any other mode open the demo-funds dialog and then close the current one.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

import analytics.EventTracker;
import app.popup.VerifyDialogs;
import app.util.DialogHelper;
public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;
    public final Object target;
    public final Object extra;

    /**
     * The caller must pair the mode with matching objects, because onClick casts dialog, target
     * and extra according to mode; a mismatch throws ClassCastException on click.
     */
    public DialogActionClickListener(Object dialog, int mode, Object target, Object extra) {
        this.mode = mode;
        this.dialog = dialog;
        this.target = target;
        this.extra = extra;
    }

    public DialogActionClickListener(AppCompatActivity target, Dialog dialog, String extra) {
        this.mode = 2;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) this.dialog;
                DialogBottomMarginLevelWarningBinding binding = (DialogBottomMarginLevelWarningBinding) target;
                DialogHelper.PositiveCallback positiveCallback = (DialogHelper.PositiveCallback) extra;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                EventTracker.trackOpenAccountModal("margin_low", "click", "app", "keep_trade", null, "", binding.ivCheck.isSelected(), null, null, null, null);
                positiveCallback.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // In this mode the dialog field holds the adapter, not a Dialog.
                SettingNotificationAdapter.showMarginDegreeDialog((SettingNotificationAdapter) this.dialog, (NotificationInfo) target, (TextView) extra, view);
                return;
            }
            default: {
                AppCompatActivity activity = (AppCompatActivity) target;
                Dialog dialog = (Dialog) this.dialog;
                String value = (String) extra;
                FTAutoTrack.trackViewOnClick(view);
                // The demo-funds dialog opens before this dialog is dismissed, with the fixed
                // arguments 2, zero and null.
                VerifyDialogs.showDemoFundsDialog(value, activity, 2, BigDecimal.valueOf(0L), null);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
