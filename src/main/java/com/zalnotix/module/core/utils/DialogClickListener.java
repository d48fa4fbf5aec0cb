/*
 * One click handler serves several dialogs and picks its behaviour from the type set by the
 * constructor: it opens a mail composer, opens a web page for an operation item, or reports a
 * price-alert checkbox to a callback. data and target hold each branch's inputs as Object and are
 * cast back inside onClick, so the constructor used decides which casts apply. Every branch
 * dismisses the dialog and reports the click to both tracking libraries, FT first and Sensors
 * last.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import analytics.EventTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.databinding.DialogBottomAddPriceAlertBinding;
import com.zalnotix.module.trade.dialog.TradeDialogHelper;
import com.zalnotix.module.trade.trade.view.ChartAlertListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 for mail, 1 for the web link, and any other value for the
     * alert callback.
     */
    public final int type;

    public final Object data;

    public final Object target;

    public final Dialog dialog;


    /**
     * Type 0: data is the recipient address and target is the Activity that starts the mail
     * intent.
     */
    public DialogClickListener(String data, Activity target, Dialog dialog) {
        this.type = 0;
        this.data = data;
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Type 2: data is the alert callback and may be null, and target is the binding whose checkBox
     * is read on click.
     */
    public DialogClickListener(Dialog dialog, ChartAlertListener data, DialogBottomAddPriceAlertBinding target) {
        this.type = 2;
        this.dialog = dialog;
        this.data = data;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: //type 0
            {
                String email = (String) data;
                Activity activity = (Activity) target;
                FTAutoTrack.trackViewOnClick(v);
                try {
                    // For "name@host" this builds mailto:name@host. If starting the SENDTO intent
                    // throws, the exception is swallowed so that the dialog still closes.
                    Uri data = Uri.parse("mailto:" + email);
                    activity.startActivity(new Intent(Intent.ACTION_SENDTO, data));
                } catch (Exception e) {
                    //ignore ActivityNotFoundException
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: //type 1
            {
                Activity context = (Activity) target;
                OperationImpressionInfo info = (OperationImpressionInfo) data;
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();

                EventTracker.trackEvent("kycpass", "click", null, "eventdetails");
                WebActivity.Companion.startActivity(context, info.link);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: //type 2
            {
                TradeDialogHelper.ActionListener callback = (TradeDialogHelper.ActionListener) data;
                DialogBottomAddPriceAlertBinding binding = (DialogBottomAddPriceAlertBinding) target;
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                // With no callback the dialog simply closes. Otherwise the callback receives the
                // checkbox state as it stood at the moment of the click.
                if (callback != null) {
                    ((ChartAlertListener) callback).onAlertToggle(binding.checkBox.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
