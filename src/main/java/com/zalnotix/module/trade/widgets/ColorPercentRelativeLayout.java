/*
 * Shows a signed percentage in an inflated text view and marks its direction in one of two ways.
 * By default it colours the text; when the useColorBackground attribute is set, it draws a rounded
 * background behind a centred value instead. The constructor reads both XML attributes before
 * inflating, and setValue uses the flag to pick one of the two private styling paths.
 */
package com.zalnotix.module.trade.widgets;

import app.action.MarketColorUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.NumberFormatter;
import com.zalnotix.module.trade.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ColorPercentRelativeLayout extends RelativeLayout {
    public final TextView valueView;
    public boolean useColorBackground;

    public ColorPercentRelativeLayout(Context context) {
        this(context, null);
    }

    public ColorPercentRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        double keyPrice = 0;
        useColorBackground = false;
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.ColorPercentRelativeLayout);
            keyPrice = array.getFloat(R.styleable.ColorPercentRelativeLayout_colorPercentValue, 0);
            useColorBackground = array.getBoolean(R.styleable.ColorPercentRelativeLayout_useColorBackground, false);
            array.recycle();
        }
        inflate(getContext(), R.layout.widget_color_percent_relativelayout, this);
        valueView = findViewById(R.id.value);
        // In background mode the value is centred instead of aligned to the parent's end.
        if (useColorBackground) {
            RelativeLayout.LayoutParams params = (LayoutParams) valueView.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            valueView.setLayoutParams(params);
        }
        // Shows the XML colorPercentValue, or 0 rendered as "0.0" when no attributes are given.
        valueView.setText(String.valueOf(keyPrice));
        setTxtColorNormal(true);
    }

    private void setTxtColorNormal(boolean upColor) {
        valueView.setSelected(upColor);
    }

    public void setValue(BigDecimal value) {
        if (value != null) {
            // The sign prefix comes from the unrounded value, but colouring uses the value rounded
            // HALF_UP to two places. For example, 0.004 gets a "+" prefix and rounds to 0.00, so
            // it takes the rising text colour or the neutral background.
            String out = String.format(value.doubleValue() >= 0 ? "+%s%%" : "%s%%",
                    NumberFormatter.formatWithScale(value, false, 2));
            valueView.setText(out);
            if (useColorBackground) {
                setTextBg(value.setScale(2, RoundingMode.HALF_UP));
            } else {
                setTextColor(value.setScale(2, RoundingMode.HALF_UP));
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setTextColor(BigDecimal value) {
        // Zero counts as rising here, unlike the background path, which gives zero its own neutral
        // shape.
        if (value.doubleValue() >= 0) {
            valueView.setTextColor(MarketColorUtils.getRisingColor(getContext()));
        } else if (value.doubleValue() < 0) {
            valueView.setTextColor(MarketColorUtils.getFallingColor(getContext()));
        }
    }

    private void setTextBg(BigDecimal value) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (value.doubleValue() > 0) {
            // The third argument flips with colorMode between the positive and negative cases, so
            // both follow the current colour mode.
            setBackground(MarketColorUtils.createCornerBackground(1, 6, MarketColorUtils.colorMode == 0));
        } else if (value.doubleValue() < 0) {
            setBackground(MarketColorUtils.createCornerBackground(1, 6, MarketColorUtils.colorMode != 0));
        } else {
            setBackgroundResource(R.drawable.shape_w20_corner6);
        }
    }
}
