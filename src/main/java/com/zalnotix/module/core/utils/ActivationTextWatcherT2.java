/*
 * Ties a TextView's text colour and enabled flag to whether the watched input is empty. Each text
 * change re-evaluates the whole current text, not just the edited span.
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

/**
 * 根据输入是否为空切换 TextView 的文字颜色与可用状态
 */
public final class ActivationTextWatcherT2 implements TextWatcher {

    public final TextView textView;

    public final Activity activity;

    public ActivationTextWatcherT2(TextView textView, FragmentActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An input of length 0 gives color_T2 and a disabled view, while one character or more
        // gives color_B1 and an enabled view. This runs in onTextChanged, so the state updates on
        // every keystroke, paste or programmatic setText.
        int colorId = TextUtils.isEmpty(s.toString()) ? R.color.color_T2 : R.color.color_B1;
        boolean enabled = !TextUtils.isEmpty(s.toString());
        textView.setTextColor(ContextCompat.getColor(activity, colorId));
        textView.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
