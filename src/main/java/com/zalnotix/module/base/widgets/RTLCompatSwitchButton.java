package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * A SwitchButton that mirrors in right-to-left layouts, so "on" sits at the start side there too.
 */
public class RTLCompatSwitchButton extends SwitchButton {

    public RTLCompatSwitchButton(Context context) {
        super(context);
    }

    public RTLCompatSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTLCompatSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        setScaleX(layoutDirection == LAYOUT_DIRECTION_RTL ? -1f : 1f);
    }
}
