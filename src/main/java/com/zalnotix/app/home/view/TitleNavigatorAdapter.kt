/*
 * Supplies the tab titles for a pager indicator: one title view per entry in titles, coloured for
 * the normal and selected states and sized in pixels. A tap on a title switches the ViewPager to
 * that page and then tells the optional listener. The adapter draws no indicator.
 */
package com.zalnotix.app.home.view

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zalnotix.mobile.R
import app.util.ViewUtils
import com.zalnotix.module.trade.widgets.CustomDetailTitleView
import app.io.BigDecimalUtils
import uj.CommonAdapter
import uj.Indicator
import uj.TitleView

class TitleNavigatorAdapter(
    mTitles: ArrayList<CharSequence>,
    mViewPager: ViewPager,
) : CommonAdapter() {
    @JvmField
    var onItemTitleClickListener: OnItemTitleClickListener? = null
    /**
     * This holds the caller's list itself, not a copy, so getCount reads its current size on each
     * call.
     */
    val titles: List<CharSequence> = mTitles
    val viewPager: ViewPager = mViewPager
    /**
     * Entries match titles by index and may be fewer; titles past the end of this list get no view
     * id.
     */
    val contentDescriptions = ArrayList<String>()
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(index: Int, context: Context): TitleView {
        val resource = CustomDetailTitleView(context, 0)
        resource.setNormalColor(ContextCompat.getColor(context, R.color.color_T2))
        resource.setSelectedColor(ContextCompat.getColor(context, R.color.color_T1))
        resource.text = titles[index]
        resource.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewUtils.dimenToPixelSize(R.dimen.base17dp).toFloat()
        )
        // The page switches first, so the listener already sees the new current item.
        resource.setOnClickListener {
            viewPager.currentItem = index
            onItemTitleClickListener?.onItemTitleClick(index)
        }
        // For example, with two descriptions, index 2 is skipped rather than throwing.
        if (contentDescriptions.size > index) {
            BigDecimalUtils.setViewId(resource, contentDescriptions[index])
        }
        return resource
    }

    /**
     * Returning null means no indicator line is shown under the titles.
     */
    override fun getIndicator(context: Context): Indicator? {
        return null
    }

    fun setOnItemTitleClickListener(onItemTitleClickListener: OnItemTitleClickListener) {
        this.onItemTitleClickListener = onItemTitleClickListener
    }

    interface OnItemTitleClickListener {
        fun onItemTitleClick(index: Int)
    }
}
