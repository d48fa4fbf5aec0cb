/*
 * A ChartTabView variant for indicator tabs taken from ChartEvent.getIndexTabs. It gives the base
 * class card-style backgrounds, 8dp paddings, its text color, arrow icons and a 4dp popup offset.
 * Tabs share the row width equally. For the initial selection it picks a default tab when
 * isDefTabSwitchable allows it and otherwise a popup tab, replacing Minute with MI1 first.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import chart.ChartEvent
import com.zalnotix.module.trade.R
import app.util.ViewUtils

class IndexTabView : ChartTabView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getDefTabs(): List<ChartEvent> {
        return ChartEvent.getIndexTabs()
    }

    override fun getUnCheckedBackground(): Int {
        return R.drawable.shape_bg_card_radius6
    }

    override fun getCheckedBackground(): Int {
        return R.drawable.shape_bg_card_highlight_radius6
    }

    override fun getContentPadding(): Int {
        return ViewUtils.dimenToPixelSize(R.dimen.base8dp)
    }

    override fun getContentVerPadding(): Int {
        return ViewUtils.dimenToPixelSize(R.dimen.base8dp)
    }

    override fun getUnCheckedTextColor(): Int {
        return R.color.ct_text_h1
    }

    /**
     * Checked and unchecked tabs use the same down arrow, so only the up arrow looks different.
     */
    override fun getUncheckedDownRes(): Int {
        return R.drawable.svg_indicator_arrow_down
    }

    override fun getCheckedDownRes(): Int {
        return R.drawable.svg_indicator_arrow_down
    }

    override fun getUpRes(): Int {
        return R.drawable.svg_indicator_arrow_up
    }

    override fun getPopupYOffset(): Int {
        return ViewUtils.dimenToPixelSize(R.dimen.base4dp)
    }

    /**
     * The no-callback path selects a default tab without scrolling or a callback, then resets the
     * last tab's icon. For example, a Minute that is not switchable becomes selectPopTab(MI1,
     * false, false).
     */
    override fun setInitTimeTypeNoCallback(type: ChartEvent) {
        if (isDefTabSwitchable(type)) { // select def tab
            selectTab(type, isScrollToEnd = false, isCallback = false)
            updateLastTabIcon(false, false)
        } else { //  select pop tab
            val tempTimeType = if (type == ChartEvent.Minute) ChartEvent.MI1 else type
            selectPopTab(tempTimeType, false, false)
        }
    }

    /**
     * This path selects through selectDefTab or selectPopTab with a single false argument and does
     * not call updateLastTabIcon itself.
     */
    override fun setInitTimeType(type: ChartEvent) {
        val tempTabIndex = type
        if (isDefTabSwitchable(tempTabIndex)) { // select def tab
            selectDefTab(tempTabIndex, false)
        } else { // selected pop tab
            selectPopTab(if (tempTabIndex == ChartEvent.Minute) ChartEvent.MI1 else tempTabIndex, false)
        }
    }

    override fun createTabLayoutParams(view: TextView, isChecked: Boolean): LinearLayout.LayoutParams {
        view?.also {
            // A checked tab gets the down arrow as its end drawable. Every tab gets 5dp top and
            // bottom padding and no start or end padding on the TextView.
            if (isChecked) {
                setTextDrawableEnd(it, getUncheckedDownRes())
            }

            val base5dp = ViewUtils.dimenToPixelSize(R.dimen.base5dp)
            it.setPaddingRelative(0, base5dp, 0, base5dp)
        }
        // Width 0 with weight 1 splits the row evenly. Only unchecked
        // tabs get the 8dp end margin.
        return LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            if (!isChecked) {
                marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
            }
        }.also {
            // At this step the unchecked background is applied whether or not the tab is checked.
            view?.setBackgroundResource(getUnCheckedBackground())
        }
    }

}
