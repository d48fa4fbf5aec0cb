/*
 * Supplies tab title views for a ViewPager indicator, one styled view per entry in titles. Each
 * view gets a click listener that carries its index, and it gets a tracking name when a matching
 * description exists. The count follows titles alone, so descriptions may be shorter or empty.
 */
package com.zalnotix.app.home.view

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zalnotix.mobile.R
import app.util.ViewUtils
import com.zalnotix.module.trade.widgets.CustomDetailTitleView
import indicator.IndicatorAdapter
import indicator.IndicatorBadge
import indicator.TabItemView
import track.AutoTrackUtils

class TabTitleAdapter(mTitles: ArrayList<CharSequence>, mViewPager: ViewPager) : IndicatorAdapter() {
    var titleClickListener: OnItemTitleClickListener? = null
    val titles: List<CharSequence> = mTitles
    val viewPager: ViewPager = mViewPager
    /**
     * Filled after construction; entry i is read only if it exists, so titles past its size get no
     * tracking name.
     */
    val descriptions: ArrayList<String> = ArrayList<String>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(index: Int, context: Context): TabItemView {
        val titleView = CustomDetailTitleView(context, 0)
        titleView.normalColor = ContextCompat.getColor(context, R.color.color_T2)
        titleView.selectedColor = ContextCompat.getColor(context, R.color.color_T1)
        titleView.text = titles.get(index)
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(R.dimen.base17dp).toFloat()
        )
        // The click is handed to TabClickListener with this adapter and the tab's index.
        titleView.setOnClickListener(TabClickListener(this, index, 0))
        if (descriptions.size > index) {
            AutoTrackUtils.setTrackName(titleView, descriptions.get(index))
        }
        return titleView
    }

    override fun getBadgeView(context: Context): IndicatorBadge? = null

    fun setOnItemTitleClickListener(listener: OnItemTitleClickListener) {
        titleClickListener = listener
    }

    interface OnItemTitleClickListener {
        fun onItemTitleClick(index: Int)
    }
}
