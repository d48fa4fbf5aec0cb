/*
 * Checks the text typed into the agreement dialog against an expected string before confirming.
 * Each click records an OK event, compares the input and shows or hides the error line. On a match
 * it dismisses the dialog and hands the flag and the typed text to onConfirm.
 */
package app.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.databinding.DialogCompleteAgreementSpanishBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import kotlin.jvm.functions.Function2;

/** Confirms only when the typed text matches the expected text; otherwise shows the error text. */
public final class ConfirmInputClickListener implements View.OnClickListener {

    public final String page;
    public final DialogCompleteAgreementSpanishBinding binding;
    public final String expected;
    public final Dialog dialog;
    public final Function2 onConfirm;
    public final boolean flag;

    public ConfirmInputClickListener(
        String page,
        DialogCompleteAgreementSpanishBinding binding,
        String expected,
        Dialog dialog,
        Function2 onConfirm,
        boolean flag
    ) {
        this.page = page;
        this.binding = binding;
        this.expected = expected;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        String page = this.page;
        EventTracker.trackOpenAccountModalBasic(page, "click", "", "OK");
        DialogCompleteAgreementSpanishBinding binding = this.binding;
        Editable text = binding.etInputContent.getText();
        // A null Editable is compared as an empty string rather than causing a failure.
        String inputContent = text != null ? text.toString() : "";
        // The match is exact and case-sensitive: with expected "ABC", typing "abc" or "ABC "
        // leaves the dialog open and makes tvContentError visible.
        boolean equals = inputContent.equals(expected);
        binding.tvContentError.setVisibility(equals ? View.GONE : View.VISIBLE);
        if (equals) {
            // The dialog is closed before onConfirm runs. The flag is boxed to Boolean because
            // Function2 takes objects.
            dialog.dismiss();
            Boolean flagValue = (Boolean) flag;
            onConfirm.invoke(flagValue, inputContent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
