/*
 * An EditText that keeps the cursor pinned to the end of non-empty text, so the user can neither
 * place the caret inside the text nor select a range.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class DisableSelectEditText extends AppCompatEditText {

    public DisableSelectEditText(Context context) {
        super(context);
    }

    public DisableSelectEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableSelectEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Empty text is left alone, so the cursor stays where the base class put it.
        if(getText() != null && !TextUtils.isEmpty(getText())) {
            // keep the cursor at the end of the text
            setSelection(getText().length());
        }
    }
}
