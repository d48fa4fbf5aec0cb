/*
 * Watches an input field and restyles a linked text view as the text changes. Empty input paints
 * the view in color T2 and disables it, and any non-empty text paints it in color B1 and enables
 * it.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;

public final class T2TextColorWatcher implements TextWatcher {

    public final TextView textView;
    public final Activity activity;

    public T2TextColorWatcher(TextView view, FragmentActivity activity) {
        this.textView = view;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the current text matters here: start, before and count are ignored, and the other
        // two callbacks do nothing.
        boolean empty = TextUtils.isEmpty(charSequence.toString());
        int color = ContextCompat.getColor(this.activity, empty ? R.color.color_T2 : R.color.color_B1);
        this.textView.setTextColor(color);
        // Enabling follows the same emptiness test as the color, so the view is disabled exactly
        // when it shows the T2 color.
        this.textView.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
    }
}
