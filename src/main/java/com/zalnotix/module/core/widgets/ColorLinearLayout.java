/*
 * Buy or sell box inflated from widget_color_linear_layout, with a title and a value text. The
 * constructor reads a starting value and a type from XML attributes. Type 101 picks the buy string
 * and one background flag; any other type picks the sell string and the opposite flag. updateValue
 * and setValue behave identically: each stores a non-null value and shows it through
 * NumberFormatter.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import app.action.MarketColorUtils;

import app.util.NumberFormatter;

import locator.ServiceLocator2;

import java.math.BigDecimal;

/**
 * Buy or sell box that shows a title and a value at its own scale on a coloured rounded background.
 */
public class ColorLinearLayout
        extends LinearLayout
{

    /**
     * Stays null until setValue or updateValue runs, even though the constructor already shows the
     * attribute value.
     */
    public BigDecimal value;
    public final TextView valueView;

    public void updateValue(BigDecimal value)
    {
        // A null value leaves both the stored value and the shown text unchanged.
        if (value != null)
        {
            this.value = value;
            String text = NumberFormatter.formatWithDefaults(value, false);
            valueView.setText(text);
        }
    }

    public BigDecimal getValue()
    {
        return value;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l)
    {
        super.setOnClickListener(l);

        // Login is checked when the listener is set, not on click, so the event fires once per
        // setOnClickListener call while logged out.
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn())
        {
            AnalyticsTracker.trackEvent("Chart_BuySell_ToSignIn");
        }
    }

    public void setValue(BigDecimal value)
    {
        if (value != null)
        {
            this.value = value;
            String text = NumberFormatter.formatWithDefaults(value, false);
            valueView.setText(text);
        }
    }

    public ColorLinearLayout(Context context)
    {
        this(context, null);
    }

    public ColorLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        double value = 0.0f;
        // Without attributes, type stays 101 (buy styling) but text stays null, so the title is
        // blank. With attributes but no colorViewTitle, the default 100 selects sell.
        int type = 101;
        String text = null;

        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorLinearLayout);
            value = a.getFloat(R.styleable.ColorLinearLayout_colorViewValue, 0.0f);
            type = a.getInteger(R.styleable.ColorLinearLayout_colorViewTitle, 100);

            text = getContext().getString((type == 101 ? R.string.all_buy : R.string.all_sell));

            a.recycle();
        }

        inflate(getContext(),R.layout.widget_color_linear_layout,this);

        boolean isBuy = (type == 101);
        // Buy passes colorMode == 0 and sell passes its negation, so the two box types always get
        // opposite flags for any colorMode.
        Drawable drawable = isBuy
                ? MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode == 0)
                : MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode != 0);
        setBackground(drawable);

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(text);

        valueView = findViewById(R.id.value);
        // Shows the raw double, "0.0" by default; NumberFormatter output appears only after a
        // setter runs.
        valueView.setText(String.valueOf(value));

    }
}
