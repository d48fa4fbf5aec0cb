/*
 * Shows a formatted price and tints it by direction, using the rising, falling and default colours
 * inherited from MonoColorTextView. updateValue does both steps by comparing a price against a
 * reference close.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.util.NumberFormatter;
import com.zalnotix.module.core.widgets.MonoColorTextView;

import java.math.BigDecimal;

public class ColorLatestPriceTextView extends MonoColorTextView {

    public ColorLatestPriceTextView(Context context) {
        this(context, null);
    }

    public ColorLatestPriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorLatestPriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null value leaves the previous text in place.
     */
    public void setValue(BigDecimal value) {
        if (value != null) {
            setText(NumberFormatter.formatWithDefaults(value, false));
        }
    }

    /**
     * Takes a compareTo-style sign; any value other than -1, 0 or 1 leaves the colour unchanged.
     */
    public void setColor(int value) {
        if (value == 1) {
            setTextColor(positiveColor);
        } else if (value == -1) {
            setTextColor(negativeColor);
        } else if (value == 0) {
            applyDefaultColor();
        }
    }

    /**
     * The value must be non-null, and its sign is tested through doubleValue.
     */
    public void setColor(BigDecimal value) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (value.doubleValue() > 0) {
            setTextColor(positiveColor);
        } else if (value.doubleValue() < 0) {
            setTextColor(negativeColor);
        } else {
            applyDefaultColor();
        }
    }

    public final void updateValue(BigDecimal price, BigDecimal close) {
        if (price != null) {
            setText(NumberFormatter.formatWithDefaults(price, false));
            // A zero close skips recolouring, so the old colour stays; compareTo ignores scale, so
            // 0.00 also counts as zero. A null close with a non-null price throws here.
            if (new BigDecimal(0).compareTo(close) != 0) {
                // For example, price 10.5 against close 10.0 gives 1 and the positive colour.
                setColor(price.compareTo(close));
            }
        }
    }
}
