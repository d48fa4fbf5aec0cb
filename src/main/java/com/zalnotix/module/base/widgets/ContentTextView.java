package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Body text: a BoldTextView that is regular weight unless the isTextBold attribute asks for bold.
 */
public class ContentTextView extends BoldTextView {

    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
