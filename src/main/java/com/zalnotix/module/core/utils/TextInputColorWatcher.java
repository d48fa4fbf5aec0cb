/*
 * Restyles a TextView from another input's text. Empty text gives color_T1 and disables the view.
 * Any other text gives color_B1 and enables it. Only onTextChanged reacts; the other two callbacks
 * do nothing.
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

public final class TextInputColorWatcher implements TextWatcher {
    public final Activity activity;
    public final TextView textView;

    /**
     * The FragmentActivity serves only as the Context for resolving the color resources.
     */
    public TextInputColorWatcher(TextView textView, FragmentActivity fragmentActivity) {
        this.textView = textView;
        this.activity = fragmentActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView textView = this.textView;
        // For example, typing "x" makes the view color_B1 and enabled, and clearing the field
        // turns it back to color_T1 and disabled.
        textView.setTextColor(ContextCompat.getColor(this.activity, TextUtils.isEmpty(charSequence.toString()) ? R.color.color_T1 : R.color.color_B1));
        textView.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
    }
}
