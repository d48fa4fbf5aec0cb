/*
 * Click listener whose behaviour is picked by mode. The shared first and second fields hold
 * mode-specific objects that are cast inside the branch. In mode 0 it copies the Spanish agreement
 * text to the clipboard and records a copy event for the page.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.databinding.DialogCompleteAgreementSpanishBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.util.SpanTextUtils;

/** Copies the agreement text (mode 0; the one-dollar trade forward of another version is in CopyOrTradeClickListenerOtherCases). */
public final class CopyOrTradeClickListener implements View.OnClickListener {

    public final int mode;
    public final Object first;
    public final Object second;
    public final String page;

    public CopyOrTradeClickListener(int mode, String page, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Any other mode matches no case, so the click records nothing.
        switch (mode) {
            case 0: {
                // Mode 0 requires first to be an Activity and second to be the agreement binding,
                // otherwise the casts throw ClassCastException.
                Activity activity = (Activity) first;
                DialogCompleteAgreementSpanishBinding binding = (DialogCompleteAgreementSpanishBinding) second;
                FTAutoTrack.trackViewOnClick(view);
                SpanTextUtils.copyToClipboard(activity, binding.tvEsAgreementContent.getText().toString());
                EventTracker.trackOpenAccountModalBasic(page, "click", "", "copy");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
