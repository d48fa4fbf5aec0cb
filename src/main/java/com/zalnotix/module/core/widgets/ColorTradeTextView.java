/*
 * Trade percentage or value text whose colour follows the number's sign. Positive and negative
 * colours come from MonoColorTextView, and zero gets the default colour. Each setter reads
 * doubleValue, so callers must pass non-null numbers.
 */
package com.zalnotix.module.core.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import app.util.NumberFormatter;
import app.util.StringUtils;

import java.math.BigDecimal;

public class ColorTradeTextView
        extends MonoColorTextView
{
    private void setColor(BigDecimal tradePercent)
    {
        if (tradePercent.doubleValue() > 0)
        {
            setTextColor(positiveColor);
        }
        else if (tradePercent.doubleValue() < 0)
        {
            setTextColor(negativeColor);
        }
        else
        {
            applyDefaultColor();
        }
    }

    public void setTradePercent(BigDecimal tradePercent)
    {
        setColor(tradePercent);
        // Same text as setTradePercentNoBrackets, wrapped in parentheses.
        setText("(" + StringUtils.formatPercentChange(tradePercent) + ")");
    }

    @SuppressLint("SetTextI18n")
    public void setTradePercentNoBrackets(BigDecimal tradePercent)
    {
        setColor(tradePercent);
        setText(StringUtils.formatPercentChange(tradePercent));
    }

    @SuppressLint("SetTextI18n")
    public void setTradeValue(BigDecimal tradeValue)
    {
        setColor(tradeValue);
        String formatNum = NumberFormatter.formatWithDefaults(tradeValue, true);
        // Zero gets a "+" too: 0 shows as "+" plus the formatted zero, in the default colour.
        String text = tradeValue.doubleValue() >= 0 ? "+" + formatNum : formatNum;
        setText(text);
    }

    public ColorTradeTextView(Context context)
    {
        this(context, null);
    }

    public ColorTradeTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorTradeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
