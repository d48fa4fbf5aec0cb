package com.zalnotix.module.base.widgets;

import android.content.Context;

/**
 * The tab navigator of the app's MagicIndicator strips; setSelect picks a tab where no pager drives
 * the strip.
 */
public class CommonNavigator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator {

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Selects the tab at index as a settled page change to it would. */
    public void setSelect(int index) {
        onPageSelected(index);
        onPageScrolled(index, 0f, 0);
    }
}
