/*
 * Keeps a TextView's color and enabled state in step with whether the watched text is empty. Empty
 * text shows color_T2 and disables the view; any other text shows color_B1 and enables it.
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

public final class ColorT2TextWatcher implements TextWatcher
{
    public final TextView textView;
    public final Activity activity;

    public ColorT2TextWatcher(TextView textView, FragmentActivity activity)
    {
        this.textView = textView;
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this and beforeTextChanged exist because TextWatcher requires them.
     */
    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        // TextUtils.isEmpty checks only for zero length, so a single space counts as content and
        // selects color_B1.
        int color = ContextCompat.getColor(activity, TextUtils.isEmpty(charSequence.toString()) ? R.color.color_T2 : R.color.color_B1);
        textView.setTextColor(color);
        // The color and the enabled state use the same emptiness test, so they always change
        // together.
        textView.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
    }
}
