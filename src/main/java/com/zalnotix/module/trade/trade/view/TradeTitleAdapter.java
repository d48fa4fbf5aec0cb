/*
 * Builds the tab titles and underline indicator for a MagicIndicator navigator over a ViewPager,
 * with one tab per string in titles. Each title view gets tracking, colors, text and a
 * TabClickListener carrying its index. When showBadge is set, the last tab is wrapped in a
 * BadgePagerTitleView with an inflated badge layout pinned to its top right.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import autotrack.AutoTrackUtils;
import com.zalnotix.app.home.view.TabClickListener;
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

public final class TradeTitleAdapter extends CommonNavigatorAdapter {
    /**
     * The tab count and the text of each tab come from this list, so its order must match the
     * pager's pages.
     */
    public final List<String> titles;
    public final ViewPager viewPager;
    public final boolean showBadge;

    public TradeTitleAdapter(ArrayList<String> titles, NoScrollViewPager viewPager, boolean showBadge) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.showBadge = showBadge;
    }

    @Override
    public int getCount() {
        // One tab per title, so an empty list yields no tabs and no title views are requested.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context mContext) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(mContext);
        linePagerIndicator.setMode(1);
        linePagerIndicator.setLineHeight(ViewUtils.dpToPx(2f));
        linePagerIndicator.setRoundRadius(ViewUtils.dpToPx(1f));
        // The underline is drawn with a 2dp line height, 1dp corner radius and 2dp horizontal
        // offset, all converted to pixels.
        linePagerIndicator.setXOffset(ViewUtils.dpToPx(2f));
        linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.color_B1));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context mContext, int index) {
        CustomTitleView customTitleView = new CustomTitleView(mContext);
        // Every tab shares the same track id, so tabs are told apart only by their index in the
        // click listener.
        AutoTrackUtils.bindTrackId(customTitleView, "tradeCategory");
        customTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_T1));
        customTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_B1));
        customTitleView.setText(titles.get(index));
        customTitleView.setOnClickListener(new TabClickListener(this, index, 1));
        // Only the last tab can carry the badge, and only when showBadge is true; every other tab
        // is returned bare.
        if (showBadge && index == titles.size() - 1) {
            int size = ViewUtils.dimenToPixelSize(R.dimen.base28dp);
            // Left padding is base28dp and right padding is base28dp plus base4dp, which leaves
            // extra space on the right where the badge sits.
            customTitleView.setPadding(size, 0, size + ViewUtils.dimenToPixelSize(R.dimen.base4dp), 0);
            BadgePagerTitleView mBadge = new BadgePagerTitleView(mContext);
            // The badge layout is inflated with no parent, so the layout params of its root are
            // not applied.
            mBadge.setBadgeView(LayoutInflater.from(mContext).inflate(R.layout.layout_lite_pro_badge, null));
            mBadge.setInnerPagerTitleView(customTitleView);
            // The badge is placed at the right edge of the title content with no horizontal shift,
            // and base2dp below the top.
            mBadge.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            mBadge.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, ViewUtils.dimenToPixelSize(R.dimen.base2dp)));
            // With auto-cancel off, the badge stays visible after its tab is selected.
            mBadge.setAutoCancelBadge(false);
            return mBadge;
        }
        return customTitleView;
    }
}
