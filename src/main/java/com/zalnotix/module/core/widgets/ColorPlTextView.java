/*
 * Profit-and-loss text built on MonoColorTextView. Each setter shows "--" for null; otherwise it
 * formats the number and colours the text through setNumberColor, with null coloured as zero. The
 * two signed variants truncate to two decimals and prefix "+" only for positive values, and the
 * currency variant adds a code chosen by login state. The needBold attribute is passed to
 * setUseMiddleBold once, at construction.
 */
package com.zalnotix.module.core.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.IUserProvider;

import app.util.NumberFormatter;

import locator.ServiceLocator2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ColorPlTextView
        extends MonoColorTextView
{
    public boolean needBold = false;

    @SuppressLint("SetTextI18n")
    public void setNumberWithCurrencyCode(String currencyCode, BigDecimal number)
    {
        // For a logged-in user the region from the user provider replaces the argument;
        // currencyCode is used only when logged out.
        String curCode = (ServiceLocator2.getInstance().userProvider).isLoggedIn()
                ? (ServiceLocator2.getInstance().userProvider).getRegion() : currencyCode;

        if (number == null)
        {
            setText(curCode + " --");
            setNumberColor(0.0f);
        } else
            {
            // Truncates toward zero: 1.239 becomes 1.23, -1.239 becomes -1.23, and 0.004 becomes
            // 0.00.
            number = number.setScale(2, RoundingMode.DOWN);

            // The sign is judged after truncation, so 0.004 gets no "+" and is coloured as zero.
            String sign = (number.floatValue() > 0.0f) ? "+" : "";
            String formatNum = NumberFormatter.formatTwoDecimals(number);

            setText(curCode + " " + sign + formatNum);
            setNumberColor(number.floatValue());
        }
    }
    @SuppressLint("SetTextI18n")
    public void setNumberWithoutCurrencyCode(BigDecimal number)
    {
        if (number == null)
        {
            setText("--");
            setNumberColor(0.0f);
        } else {
            number = number.setScale(2, RoundingMode.DOWN);

            String sign = (number.floatValue() > 0.0f) ? "+" : "";
            String formatNum = NumberFormatter.formatTwoDecimals(number);

            setText(sign + formatNum);
            setNumberColor(number.floatValue());
        }
    }
    /**
     * There is no truncation here: the number shows at its own scale (a pending order's price at
     * its instrument's digits), and the text is always coloured as zero whatever its sign.
     */
    public void setNumberWithoutCurrencyCodeAndSign(BigDecimal number)
    {
        if (number == null)
        {
            setText("--");
            setNumberColor(0.0f);
        } else {
            String formatNum = NumberFormatter.formatWithDefaults(number, false);

            setText(formatNum);
            setNumberColor(0.0f);
        }
    }
    public ColorPlTextView(Context context)
    {
        this(context, null);
    }
    public ColorPlTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.textViewStyle);
    }
    public ColorPlTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (context != null && attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorPlTextView);
            needBold = typedArray.getBoolean(R.styleable.ColorPlTextView_needBold, false);
            typedArray.recycle();
        }

        // Applied even without attributes, in which case needBold is false.
        setUseMiddleBold(needBold);

    }
}
