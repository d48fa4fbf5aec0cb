/*
 * A chart tab row whose tabs come from ChartEvent.getExpandTabs, each given a minimum width of
 * 40dp. All three selection paths go through selectTab. A user click scrolls to the end and fires
 * the callback. Initial setup never scrolls, and it fires the callback only when called through
 * setInitTimeType.
 */
package com.zalnotix.module.trade.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import chart.ChartEvent
import com.zalnotix.module.trade.R
import app.util.ViewUtils

class ExpandChartTabView : BaseChartTabView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getDefTabs(): List<ChartEvent> {
        return ChartEvent.getExpandTabs()
    }

    override fun onTabClicked(context: Activity, tab: ChartEvent) {
        selectTab(tab, isScrollToEnd = true, isCallback = true)
    }

    override fun setInitTimeTypeNoCallback(type: ChartEvent) {
        selectTab(type, isScrollToEnd = false, isCallback = false)
    }

    override fun setInitTimeType(type: ChartEvent) {
        selectTab(type, isScrollToEnd = false, isCallback = true)
    }

    override fun createTabLayoutParams(view: TextView, isChecked: Boolean): LinearLayout.LayoutParams {
        // The minimum width is set on the TextView before the base class builds its layout params.
        view?.minWidth = ViewUtils.dimenToPixelSize(R.dimen.base40dp)
        return super.createTabLayoutParams(view, isChecked)
    }
}
