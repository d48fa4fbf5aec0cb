/*
 * Click listener whose behaviour is chosen by an action code fixed at construction. The three
 * Object fields hold what that action needs and are cast on each click. Action 2 answers a
 * JavaScript prompt with an EditText's text and closes its dialog. Action 3 closes a dialog,
 * records an event and opens the online chat URL in WebActivity. Any other code does nothing in
 * this switch.
 */
package com.ixrevan.sns.core.widget.autocompletePhone;

import android.app.Dialog;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.action.WebUrls;


public final class DialogButtonDispatcher implements View.OnClickListener {

    /**
     * Chooses the switch branch and so also decides which types b, c and d must hold. A mismatch
     * shows up as a ClassCastException only when the view is clicked.
     */
    public final int action;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Arguments are not stored in order: first goes to b, second to c, third to d (action comes second).
     */
    public DialogButtonDispatcher(Object first, int action, Object second, Object third) {
        this.action = action;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 2 and 3 (the others are in DialogButtonDispatcherOtherCases.java).
        switch (this.action) {
            case 2:

                JsPromptResult jsPromptResult = (JsPromptResult) this.b;
                EditText editText = (EditText) this.c;
                Dialog dialog2 = (Dialog) this.d;
                // Both tracking helpers receive the clicked view in every handled action, one
                // before and one after the dialog work.
                FTAutoTrack.trackViewOnClick(view);
                // Confirming with the typed text resolves the pending JavaScript prompt; the
                // dialog is dismissed only afterwards.
                jsPromptResult.confirm(editText.getText().toString());
                dialog2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                break;
            case 3:
                final Dialog dialog3 = (Dialog) this.b;
                final String source = (String) this.c;
                final MainActivity mainActivity = (MainActivity) this.d;
                FTAutoTrack.trackViewOnClick(view);
                dialog3.dismiss();
                // The URL is fetched once, so the recorded event and the opened page use the same
                // value.
                String onlineChatUrl = WebUrls.getOnlineChatUrl();
                // The last argument is the bitmask of arguments left at their defaults
                EventTracker.trackEvent(source, "button_2", "link", onlineChatUrl);
                WebActivity.Companion.startActivity(mainActivity, onlineChatUrl, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
