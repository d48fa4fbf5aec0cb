/*
 * Routes taps from several dialogs and screens through one View.OnClickListener: the kind fixed at
 * construction picks a branch in onClick, which casts the stored target and payload to that
 * branch's types and acts on them. Each branch here records the tap with FTAutoTrack before its
 * work and with SensorsDataAutoTrackHelper after it, then returns. The listener holds no other
 * state. A kind paired with a target or payload of the wrong type fails with ClassCastException
 * when the view is tapped, not when the listener is built.
 */
package com.zalnotix.module.trade.gpt;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.appcompat.widget.AppCompatEditText;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo;
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding;
import com.zalnotix.module.user.mine.view.TestActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import analytics.EventTracker;
import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;


/**
 * Shared click listener; {@code kind} selects which handler runs for the given target and payload.
 */
public final class GptActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target and payload must have the types that branch casts them
     * to, for example a Dialog and a DialogBottomMarginLevelWarningBinding for kind 5.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public GptActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Most branches wrap their work between FTAutoTrack and SensorsData click calls so both
     * trackers record the tap (kinds 0 to 4, 7, 10, 11 and 13: GptActionClickListenerOtherCases.java).
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 5: {
                Dialog dialog = (Dialog) target;
                DialogBottomMarginLevelWarningBinding dialogBottomMarginLevelWarningBinding = (DialogBottomMarginLevelWarningBinding) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // The dialog is dismissed first, but the binding can still be read: the ivCheck
                // selection is logged as the text "true" or "false".
                EventTracker.trackEvent("margin_low", "click", "", "modify", null, null,
                        String.valueOf(dialogBottomMarginLevelWarningBinding.ivCheck.isSelected()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                AgreementDetailInfo.AgreementItem agreementItem = (AgreementDetailInfo.AgreementItem) payload;
                FTAutoTrack.trackViewOnClick(view);
                // Opens the agreement's URL in a WebActivity started from MainActivity, then logs
                // the detail click.
                WebActivity.Companion.startActivity(mainActivity, agreementItem.getUrl());
                AnalyticsTracker.trackEvent("Click_AgreementsUpdate_Detail");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                AppCompatEditText editText = (AppCompatEditText) target;
                TestActivity testActivity = (TestActivity) payload;
                TestActivity.Companion companion = TestActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                Editable text = editText.getText();
                String value;
                // A missing Editable leaves the token as an empty string rather than null, so this
                // branch never writes null into the NetworkConfig singleton.
                if (text == null || (value = text.toString()) == null) {
                    value = "";
                }
                NetworkConfig.getInstance().accessToken = value;
                testActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                JsResult jsPromptResult = (JsPromptResult) target;
                Dialog dialog = (Dialog) payload;
                FTAutoTrack.trackViewOnClick(view);
                // Cancelling the JsPromptResult answers the page's pending prompt as cancelled;
                // only then is the dialog closed.
                jsPromptResult.cancel();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                Dialog dialog = (Dialog) target;
                DialogHelper.PositiveCallback positiveCallback = (DialogHelper.PositiveCallback) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // The callback is optional: with null the button only closes the dialog, otherwise
                // onAction runs after the dismiss.
                if (positiveCallback != null) {
                    positiveCallback.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14: {
                Dialog dialog = (Dialog) target;
                Activity activity = (Activity) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Replaces the closed dialog with an OpenStreamDialog aimed at ID verification,
                // shown on the payload Activity.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        // Any other kind does nothing (the kind-15 fall-through, AllVerifiedDialogs' retention
        // confirm, is in GptActionClickListenerOtherCases.java).
    }
}
