/*
 * Supplies title views for a set of tabs tied to a ViewPager. a returns the title count and b
 * returns null. c builds one CustomDetailTitleView per index, with two colours, a pixel text size
 * and the title text. Each view gets a TabTitleClickListener that pages viewPager and then calls
 * listener.
 */
package com.zalnotix.app.home.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zalnotix.mobile.R
import app.util.ViewUtils
import com.zalnotix.module.trade.widgets.CustomDetailTitleView
import viewtag.ViewTagHelper

class MarketTabAdapter(mTitles: ArrayList<CharSequence>, mViewPager: ViewPager) : rh.a_2() {
    val titles: List<CharSequence> = mTitles
    val viewPager: ViewPager = mViewPager
    /**
     * Nothing in this class adds to this list, and it may be shorter than titles.
     */
    val customTitles = ArrayList<String>()
    /**
     * When null, title clicks only page the ViewPager.
     */
    var listener: OnItemTitleClickListener? = null

    fun setOnItemTitleClickListener(listener: MarketTabAdapter.OnItemTitleClickListener) {
        this.listener = listener
    }

    interface OnItemTitleClickListener {
        fun onItemTitleClick(position: Int)
    }

    override fun a(): Int {
        return this.titles.size
    }

    override fun b(context: Context): rh.c_2? {
        return null
    }

    override fun c(index: Int, context: Context): rh.d_2 {
        val colorTitleView = CustomDetailTitleView(context, 0)
        colorTitleView.setNormalColor(
            ContextCompat.getColor(
                context,
                R.color.color_T2
            )
        )
        colorTitleView.setSelectedColor(
            ContextCompat.getColor(
                context,
                R.color.color_T1
            )
        )
        colorTitleView.setText(this.titles.get(index))
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from dimenToPixelSize is used
        // without rescaling.
        colorTitleView.setTextSize(
            0,
            ViewUtils.dimenToPixelSize(
                R.dimen.base17dp
            ).toFloat()
        )
        colorTitleView.setOnClickListener(
            TabTitleClickListener(
                this,
                index
            )
        )
        // With 2 custom titles and 4 titles, views 0 and 1 get a tag and views 2 and 3 get none.
        if (this.customTitles.size > index) {
            ViewTagHelper.setViewTag(
                colorTitleView,
                this.customTitles.get(index)
            )
        }
        return colorTitleView
    }
}
