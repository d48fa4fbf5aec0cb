/*
 * The close-button handler for the exit questionnaire dialog. It logs the click, stores a true
 * flag under one of two keys depending on the step in clickCount, and dismisses the dialog.
 */
package app.action;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.util.KeyValueStore;
import app.main.VerificationClickListener;

import java.util.concurrent.atomic.AtomicInteger;

public final class QuestionnaireCloseListener implements View.OnClickListener {
    public final String accountKey;
    public final VerificationClickListener callback;
    public final String fallbackKey;
    public final Dialog dialog;
    /**
     * This value is read here but never changed. A value of 1 selects accountKey and the callback;
     * any other value selects fallbackKey.
     */
    public final AtomicInteger clickCount;

    public QuestionnaireCloseListener(AtomicInteger clickCount, String accountKey, VerificationClickListener callback, String fallbackKey, Dialog dialog) {
        this.clickCount = clickCount;
        this.accountKey = accountKey;
        this.callback = callback;
        this.fallbackKey = fallbackKey;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        EventTracker.trackOpenAccountModalBasic("account_exit_questionnaire", "click", "none", "close");
        int currentClick = this.clickCount.get();
        // The callback runs only on step 1, and it runs before the dismiss call below.
        if (currentClick == 1) {
            KeyValueStore.putBoolean(this.accountKey, true, false);
            this.callback.onAction();
        } else {
            KeyValueStore.putBoolean(this.fallbackKey, true, false);
        }
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
