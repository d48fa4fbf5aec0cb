/*
 * Builds the tab strip for a CommonNavigator: one title view per TradeTabInfo and a rounded line
 * indicator in the highlight color. Each title shows its tab name, switches between the normal and
 * selected text colors, and gets a TabClickListener that moves the pager to that index. When
 * showBadge is set, the last title is padded and wrapped in a BadgePagerTitleView. That view shows
 * an inflated badge layout anchored to the right and top edges of the title's content.
 */
package com.zalnotix.module.trade.trade.view;

import app.io.BigDecimalUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.core.widgets.LinePagerIndicator;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.TradeTabInfo;
import com.zalnotix.module.trade.widgets.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import app.util.ViewUtils;

public final class TradeTabAdapter extends CommonNavigatorAdapter {
    public final RtlViewPager pager;
    public final boolean showBadge;
    /**
     * Held by reference, not copied, so later changes to the passed list show up in getCount and
     * getTitleView.
     */
    public final List<TradeTabInfo> tabInfos;

    public TradeTabAdapter(ArrayList<TradeTabInfo> arrayList, RtlViewPager rtlViewPager, boolean showBadge) {
        this.tabInfos = arrayList;
        this.pager = rtlViewPager;
        this.showBadge = showBadge;
    }

    @Override
    public final int getCount() {
        // Title views are created for indices below this count, since getTitleView reads tabInfos.get(index).
        return this.tabInfos.size();
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(ViewUtils.dimenToPixelSize(R.dimen.base3dp));
        linePagerIndicator.setLineWidth(ViewUtils.dimenToPixelSize(R.dimen.base17dp));
        linePagerIndicator.setRoundRadius(ViewUtils.dpToPx(1.0f));
        linePagerIndicator.setXOffset(ViewUtils.dpToPx(2.0f));
        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.ct_icon_highlight));
        return linePagerIndicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView titleView = new CustomTitleView(context);
        BigDecimalUtils.setViewId(titleView, "tradeCategory");
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.ct_text_h2));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.ct_text_h1));
        // dimenToPixelSize returns pixels, so the size is passed in pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(R.dimen.base15dp));
        List<TradeTabInfo> tabInfos = this.tabInfos;
        titleView.setText(tabInfos.get(index).getTabName());
        // The listener goes on the inner title even when it is wrapped below, so clicks on the
        // badged tab still reach the pager.
        titleView.setOnClickListener(new TabClickListener(this.pager, index));
        // The last tab gets a badge when enabled
        if (showBadge && index == tabInfos.size() - 1) {
            int startPadding = ViewUtils.dimenToPixelSize(R.dimen.base28dp);
            int base4dp = R.dimen.base4dp;
            // End padding is start padding plus base4dp, the same gap used as the badge's
            // horizontal offset, leaving room for the badge beside the text.
            titleView.setPaddingRelative(startPadding, 0, ViewUtils.dimenToPixelSize(base4dp) + startPadding, 0);
            BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
            // Inflating with a null parent means the layout parameters declared on the badge
            // layout's root are not applied.
            badgeView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.layout_lite_pro_badge, null));
            badgeView.setInnerPagerTitleView(titleView);
            badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, ViewUtils.dimenToPixelSize(base4dp)));
            badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, ViewUtils.dimenToPixelSize(R.dimen.base3dp)));
            // Keeps the badge visible after the tab is selected instead of letting the view remove
            // it.
            badgeView.setAutoCancelBadge(false);
            // The wrapper is returned in place of titleView, so the navigator holds the badge view
            // for this index.
            return badgeView;
        }
        return titleView;
    }
}
