/*
 * A TextView whose bold typeface is set through TypefaceHelper, taken from the isTextBold XML
 * attribute or changed later with setNeedBold. Each non-empty text sets the text direction from
 * its content: right-to-left when it contains Arabic, otherwise left-to-right.
 */
package com.zalnotix.module.base.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalnotix.module.base.R;

import app.util.StringUtils;
import app.util.TypefaceHelper;

public class BoldTextView extends AppCompatTextView {
    public boolean needBold = true;

    public BoldTextView(Context context) {
        this(context, null);
    }

    public void setNeedBold(boolean needBold) {
        // Returning early when the value is unchanged skips reapplying the typeface and an extra
        // redraw.
        if (this.needBold == needBold) {
            return;
        }
        this.needBold = needBold;
        TypefaceHelper.setBoldTypeface(this, needBold);
        postInvalidate();
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text keeps whatever direction the previous text set.
        if (!TextUtils.isEmpty(text)) {
            if (StringUtils.containsArabic(text)) {
                setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }
        super.setText(text, type);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        boolean defaultBold = true;
        // ContentTextView instances default to regular weight, but an explicit isTextBold
        // attribute still overrides this.
        if (BoldTextView.this instanceof ContentTextView) {
            defaultBold = false;
        }
        needBold = typedArray.getBoolean(R.styleable.BoldTextView_isTextBold, defaultBold);
        typedArray.recycle();
        // Applied here because the field's initial true is replaced by the attribute value, so the
        // typeface matches needBold from the start.
        TypefaceHelper.setBoldTypeface(this, needBold);
    }
}
