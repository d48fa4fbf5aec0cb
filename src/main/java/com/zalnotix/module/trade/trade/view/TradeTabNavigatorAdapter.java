/*
 * Supplies the tab titles and the underline indicator for a tab strip linked to a ViewPager. Each
 * title is a CustomTitleView that switches between colors T1 and B1. When clicked, a title hands
 * its index and the pager to a TabClickListener. When showBadge is set, only the last tab is
 * wrapped in a badge view and given extra padding.
 */
package com.zalnotix.module.trade.trade.view;

import app.io.BigDecimalUtils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewUtils;
import com.zalnotix.module.base.widgets.NoScrollViewPager;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public final class TradeTabNavigatorAdapter extends CommonNavigatorAdapter {
    public final List<String> titles;
    public final ViewPager viewPager;
    public final boolean showBadge;

    @Override
    public final int getCount() {
        // There is one tab per title, so an empty list gives no tabs.
        return titles.size();
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The line takes the width of its title's content. It is 2dp high, has 1dp rounded ends
        // and a 2dp x offset, and uses the selected color B1.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setLineHeight(ViewUtils.dpToPx(2.0F));
        linePagerIndicator.setRoundRadius(ViewUtils.dpToPx(1.0F));
        linePagerIndicator.setXOffset(ViewUtils.dpToPx(2.0F));
        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_B1));
        return linePagerIndicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView commonPagerTitleView = new CustomTitleView(context);
        BigDecimalUtils.setViewId(commonPagerTitleView, "tradeCategory");
        commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_T1));
        commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_B1));
        commonPagerTitleView.setText(this.titles.get(index));
        commonPagerTitleView.setOnClickListener(new TabClickListener(this.viewPager, index));
        // With three titles and showBadge true, only index 2 gets the badge; when showBadge is
        // false, every tab gets the plain title view.
        if (!this.showBadge || index != this.titles.size() - 1) {
            return commonPagerTitleView;
        }
        int dimensionResPx = ViewUtils.dimenToPixelSize(R.dimen.base28dp);
        // The right padding is 4dp wider than the left, which leaves room for the badge beside the
        // text.
        commonPagerTitleView.setPadding(dimensionResPx, 0, ViewUtils.dimenToPixelSize(R.dimen.base4dp) + dimensionResPx, 0);
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        // The badge is inflated with no parent, so the layout parameters on its root are not
        // applied.
        badgePagerTitleView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.layout_lite_pro_badge, null));
        badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);
        // The badge sits at the right edge of the title content, 2dp below the top.
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, ViewUtils.dimenToPixelSize(R.dimen.base2dp)));
        // The badge stays visible after its tab is selected.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }

    /**
     * titles is a raw list; every element must be a String, or getTitleView fails when it reads
     * that element.
     */
    public TradeTabNavigatorAdapter(ArrayList titles, NoScrollViewPager noScrollViewPager, boolean showBadge) {
        this.titles = titles;
        this.viewPager = noScrollViewPager;
        this.showBadge = showBadge;
    }
}
