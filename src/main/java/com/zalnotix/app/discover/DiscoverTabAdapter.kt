/*
 * Builds the Discover screen's tab strip for a ViewPager2, with one text title per entry in a
 * copied title list and one underline indicator in a single highlight color. Each title shows the
 * normal or selected text color and turns bold only while selected. Tapping a title moves the
 * pager to that title's index.
 */
package com.zalnotix.app.discover

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zalnotix.mobile.R
import com.zalnotix.module.core.widgets.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.util.TypefaceHelper
import app.util.ViewUtils
import java.util.ArrayList

/**
 * 发现页tab
 *
 */
class DiscoverTabAdapter(titles: List<String>, val viewPager: ViewPager2) : CommonNavigatorAdapter() {

    /**
     * The titles are copied, so later changes to the caller's list do not affect the strip;
     * getCount and getTitleView both read this copy, so any index passed to getTitleView must be
     * below titles.size or titles[index] throws.
     */
    val titles = ArrayList(titles)

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context).apply {
            mode = 2
            lineHeight = ViewUtils.dimenToPixelSize(R.dimen.base3dp).toFloat()
            lineWidth = ViewUtils.dimenToPixelSize(R.dimen.base17dp).toFloat()
            roundRadius = ViewUtils.dpToPx(1f).toFloat()
            xOffset = ViewUtils.dpToPx(2f).toFloat()
            // One color is given, so the indicator looks the same under every tab.
            setColors(ContextCompat.getColor(context, R.color.ct_icon_highlight))
        }

        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The anonymous subclass handles selection only by switching between bold and regular
        // typeface; the text colors come from normalColor and selectedColor set below.
        val titleView = object : ColorTransitionPagerTitleView(context) {
            override fun onDeselected(index: Int, totalCount: Int) {
                TypefaceHelper.setBoldTypeface(this, false)
            }

            override fun onSelected(index: Int, totalCount: Int) {
                TypefaceHelper.setBoldTypeface(this, true)
            }
        }.apply {
            setPadding(ViewUtils.dimenToPixelSize(R.dimen.base8dp), 0, ViewUtils.dimenToPixelSize(R.dimen.base8dp), 0)
            normalColor = ContextCompat.getColor(context, R.color.ct_text_h2)
            selectedColor = ContextCompat.getColor(context, R.color.ct_text_h1)
            // The dimension resource is already converted to pixels, so COMPLEX_UNIT_PX is used to
            // avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToFloat(R.dimen.base19dp))
            text = titles[index]
        }

        // The listener captures this view's index, so tapping the third title (index 2) sets the
        // pager to page 2.
        titleView.setOnClickListener { viewPager.currentItem = index }

        return titleView
    }

}
