/*
 * Keeps a TextView's colour and enabled state in step with whether the watched text is empty.
 * Attach it to an input with addTextChangedListener so that each edit recolours the given view and
 * enables or disables it.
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

public final class ActivationTextWatcherT1 implements TextWatcher {

    public final TextView textView;

    public final Activity activity;

    public ActivationTextWatcherT1(TextView textView, FragmentActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text selects color_T1 and disables the view. Any non-empty text, even a single
        // space, selects color_B1 and enables it. The activity is used only to resolve the colour
        // resource.
        int colorId = TextUtils.isEmpty(s.toString()) ? R.color.color_T1 : R.color.color_B1;
        boolean enabled = !TextUtils.isEmpty(s.toString());
        textView.setTextColor(ContextCompat.getColor(activity, colorId));
        textView.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
