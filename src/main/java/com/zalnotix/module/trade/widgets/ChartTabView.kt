/*
 * Shows chart time types as a row of tabs whose last tab is a pop slot that opens a dropdown of
 * extra time types. A tap on the last tab either switches back to the pop type stored in that
 * tab's tag, or shows a TimeTypePopupWindow anchored below it. selectPopTab puts the chosen type
 * into the last entry of the inherited mTabList, the last TextView and its tag, so a later tap can
 * still match it against mTabList.last(). The arrow on the last tab tracks the state: unchecked
 * down while a fixed tab is selected, checked down while a pop type is selected, and up while the
 * popup is open.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import chart.ChartEvent
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import com.zalnotix.module.trade.R

open class ChartTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseChartTabView(context, attrs, defStyleAttr) {

    /**
     * Stays -1 until setPopItemBackgroundResId is called, and is handed unchanged to every popup
     * created here.
     */
    private var popItemBackgroundResId: Int = -1

    /**
     * Null when there are no children (getChildAt out of range) or when the last child is not a
     * TextView; callers then return early.
     */
    private val lastTabView: TextView?
        get() = getChildAt(childCount - 1) as? TextView

    override fun getDefTabs(): List<ChartEvent> = ChartEvent.getTabs()

    /**
     * Only the pop tab gets the unchecked down arrow at creation. Every tab's height is set before
     * the base class builds its params.
     */
    override fun createTabLayoutParams(tab: TextView, isPopTab: Boolean): LinearLayout.LayoutParams {
        if (isPopTab) {
            setTextDrawableEnd(tab, getUncheckedDownRes())
        }
        tab.setHeight(ViewUtils.dimenToPixelSize(R.dimen.base28dp))
        return super.createTabLayoutParams(tab, isPopTab)
    }

    final override fun onTabClicked(activity: Activity, chartEvent: ChartEvent) {
        // mTabList.last() throws if the list is empty. Because selectPopTab keeps the current pop
        // type in the last slot, this matches any tap on the pop tab.
        if (chartEvent == mTabList.last()) {
            val lastTabEventFromTag = lastTabView?.tag as? ChartEvent
            // The tag differs from the selection when a fixed tab is active, so the first tap on
            // the pop tab reselects its stored type and only a second tap opens the popup.
            if (lastTabEventFromTag != null && mTabSelectType != lastTabEventFromTag) {
                selectPopTab(chartEvent)
                return
            }

            val lastTabView = this.lastTabView ?: return
            // The up arrow is set before the popup is built, so it stays up even when
            // mTabSelectType is null and no popup is shown.
            updateLastTabIcon(isArrowUp = true, showUpIcon = true)

            mTabSelectType?.let { lastTabEvent ->
                val popupInt = if (isRtlView(this)) 0 - (ViewUtils.dimenToPixelSize(R.dimen.base78dp) / 2 + lastTabView.width / 2) else 0
                TimeTypePopupWindow(
                    activity,
                    ChartEvent.getPopTabs(),
                    lastTabEvent,
                    popItemBackgroundResId
                ).apply {
                    showAsDropDown(lastTabView, popupInt, getPopupYOffset())
                    setOnSelectedListener(ChartTabSelectListener(this@ChartTabView))
                    setOnDismissListener(ChartTabDismissListener(this@ChartTabView))
                }
            }

        } else {
            // Any tab other than the last is a fixed tab.
            selectDefTab(chartEvent, movePopItem = true)
        }
    }

    override fun getContentPadding(): Int = ViewUtils.dimenToPixelSize(R.dimen.base8dp)

    override fun getContentVerPadding(): Int = 0

    override fun getDrawablePadding(): Int = ViewUtils.dimenToPixelSize(R.dimen.base4dp)

    open fun getUncheckedDownRes(): Int = com.zalnotix.module.trade.R.drawable.svg_chart_arrow_down

    open fun getCheckedDownRes(): Int = com.zalnotix.module.trade.R.drawable.svg_chart_arrow_down_checked

    open fun getUpRes(): Int = com.zalnotix.module.trade.R.drawable.svg_chart_arrow_up

    /**
     * The last default tab is the pop slot, so it is excluded even though it is in the list.
     */
    fun isDefTabSwitchable(chartEvent: ChartEvent) = getDefTabs().contains(chartEvent) && chartEvent != getDefTabs().last()

    open fun getPopupYOffset(): Int = ViewUtils.dimenToPixelSize(R.dimen.base4dp)

    fun selectPopTab(chartEvent: ChartEvent, movePopTabTab: Boolean = true, needInvokeCallback: Boolean = true) {
        // Events outside ChartEvent.getPopTabs() are ignored, as is the case where the last child
        // is not a TextView.
        if (ChartEvent.getPopTabs().contains(chartEvent).not()) return
        val lastTabView = this.lastTabView ?: return
        // The last slot is replaced instead of appended, so mTabList keeps its size and its last
        // entry always names the current pop type.
        mTabList.removeAt(mTabList.lastIndex)
        mTabList.add(chartEvent)
        lastTabView.setText(chartEvent.resId)
        lastTabView.tag = chartEvent
        mTabSelectType = chartEvent
        updateTabStyles(chartEvent)
        // Checked down arrow: a pop type is now the selection and the popup is not open.
        updateLastTabIcon(isArrowUp = true, showUpIcon = false)
        if (needInvokeCallback) {
            mTabSelectListener?.onTabSelected(chartEvent)
        }
    }

    // Selects one of the fixed tabs with callback and resets the pop tab arrow
    fun selectDefTab(chartEvent: ChartEvent, movePopItem: Boolean) {
        selectTab(chartEvent, movePopItem, true)
        updateLastTabIcon(isArrowUp = false, showUpIcon = false)
    }

    /**
     * isArrowUp=false gives unchecked down. Otherwise showUpIcon picks up (popup open) or checked
     * down (pop type selected).
     */
    fun updateLastTabIcon(isArrowUp: Boolean, showUpIcon: Boolean) {
        val lastTabView = lastTabView?: return
        setTextDrawableEnd(lastTabView, if (isArrowUp.not()) {
            getUncheckedDownRes()
        } else {
            if (showUpIcon) {
                getUpRes()
            } else {
                getCheckedDownRes()
            }
        })
    }

    /**
     * Fixed types go through selectDefTab without moving the pop item, and every other type is
     * tried as a pop type. Both paths notify the listener.
     */
    override fun setInitTimeType(timeType: ChartEvent) {
        if (isDefTabSwitchable(timeType)) {
            selectDefTab(timeType, movePopItem = false)
        } else {
            selectPopTab(timeType, movePopTabTab = false)
        }
    }

    /**
     * Same routing as setInitTimeType, but mTabSelectListener is not called, so the selection can
     * be restored without a callback firing.
     */
    override fun setInitTimeTypeNoCallback(timeType: ChartEvent) {
        if (isDefTabSwitchable(timeType)) {
            selectTab(timeType, false, false)
            updateLastTabIcon(false, false)
        } else {
            selectPopTab(timeType, movePopTabTab = false, needInvokeCallback = false)
        }
    }

    fun setPopItemBackgroundResId(@DrawableRes resId: Int) {
        this.popItemBackgroundResId = resId
    }

}
