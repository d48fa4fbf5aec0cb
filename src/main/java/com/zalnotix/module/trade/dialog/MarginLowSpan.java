/*
 * A tappable text span that logs a margin-level analytics event and opens the margin level dialog
 * with the host dialog's dismiss as a callback, drawing its text in color_B1 without an underline.
 */
package com.zalnotix.module.trade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import analytics.EventTracker;
import app.dialog.TradeDialogs;
import com.zalnotix.module.trade.R;

public final class MarginLowSpan extends ClickableSpan {

    public final Activity activity;
    public final Dialog dialog;

    public MarginLowSpan(FragmentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View view) {
        EventTracker.trackOpenAccountModalBasic("margin_low", "click", "app", "margin_level");

        TradeDialogs.showMarginLevelDialog(activity, dialog::dismiss);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link colour and underline first, so the two calls
        // below override them.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(activity, R.color.color_B1));
    }
}
