/*
 * Provides an abstract horizontal bar of chart tabs, with the tab list taken from getDefTabs when
 * the view is built. Each tab is a TextView tagged with its ChartEvent, and this view is its click
 * listener. onClick passes the tag and the live top activity to the subclass's onTabClicked. The
 * selection changes only through selectTab, which restyles the tabs and may notify the
 * TabSelectListener. onMeasure records the width mode, and onLayout then pins the first tab to the
 * start and the last tab to the end, spacing the rest evenly.
 */
package com.zalnotix.module.trade.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.DrawableCenterTextView
import com.zalnotix.module.trade.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.ActivityStackManager
import app.util.ViewUtils
import chart.ChartEvent

abstract class BaseChartTabView : LinearLayout, View.OnClickListener {

    /**
     * Holds the gap between neighbouring tabs, which onLayout computes only while mNeedCalculate
     * is true.
     */
    private var tabSpacing = 0
    var mTabList: MutableList<ChartEvent> = getDefTabs().toMutableList()
        private set
    var mTabSelectType: ChartEvent? = null
    var mTabSelectListener: TabSelectListener? = null
        private set

    /**
     * Holds the width mode from the last onMeasure. It starts as AT_MOST, which means no spacing.
     */
    private var measureMode = MeasureSpec.AT_MOST
    /**
     * Set this back to true so the next onLayout recomputes tabSpacing, for example after the
     * width changes.
     */
    var mNeedCalculate = true

    val currentTab: ChartEvent?
        get() = mTabSelectType

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        this.orientation = HORIZONTAL

        mTabList.forEachIndexed { index, tab ->
            val isLast = index == mTabList.size - 1
            // Outside ExpandChartTabView the last tab is a DrawableCenterTextView; every other tab
            // is a plain TextView.
            val tabView = if (this !is ExpandChartTabView && isLast) {
                DrawableCenterTextView(context)
            } else {
                TextView(context)
            }
            tabView.apply {
                setPadding(
                    getContentPadding(),
                    getContentVerPadding(),
                    getContentPadding(),
                    getContentVerPadding()
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(R.dimen.base13dp).toFloat())
                setTextColor(context.getColor(getUnCheckedTextColor()))
                setText(tab.resId)
                gravity = Gravity.CENTER

                layoutParams = createTabLayoutParams(this, isLast)
                // The tag is how onClick and updateTabStyles tell tab views apart from other
                // children.
                tag = tab
                setOnClickListener(this@BaseChartTabView)
            }
            this.addView(tabView)
        }
    }

    open fun createTabLayoutParams(tab: TextView, isLast: Boolean) : LayoutParams{
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    abstract fun setInitTimeType(type: ChartEvent)

    abstract fun setInitTimeTypeNoCallback(type: ChartEvent)

    fun setTextDrawableEnd(tabView: TextView, @DrawableRes resId: Int) {
        AppCompatResources.getDrawable(context, resId)?.let { drawable ->
            val dimens = R.dimen.base8dp
            // The bounds are set by hand to an 8dp square because setCompoundDrawablesRelative
            // uses the drawable's current bounds. The end side follows the layout direction.
            drawable.setBounds(0, 0, ViewUtils.dimenToPixelSize(dimens), ViewUtils.dimenToPixelSize(dimens))
            tabView.compoundDrawablePadding = getDrawablePadding()
            tabView.setCompoundDrawablesRelative(null, null, drawable, null)
        }
    }

    fun selectTab(type: ChartEvent, isScrollToEnd: Boolean, isCallback: Boolean) {
        // Selecting the tab that is already selected does nothing, so the listener fires only on a
        // real change and only when isCallback is true.
        if (mTabSelectType != type) {
            mTabSelectType = type
            updateTabStyles(type)

            if (isCallback) {
                mTabSelectListener?.onTabSelected(type)
            }
        }
    }

    fun updateTabStyles(selectedTab: ChartEvent) {
        // Tabs must be the leading children. The loop stops at the first child that is not a
        // TextView tagged with a ChartEvent, so views added after the tabs are never restyled.
        for (view in children) {
            val tabEvent = view.tag as? ChartEvent
            // 遇到非标签子 View 时停止
            if (tabEvent == null || view !is TextView) {
                break
            }
            val isSelected = tabEvent == selectedTab
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.ct_text_h1 else getUnCheckedTextColor()
                )
            )
            view.setBackgroundResource(if (isSelected) getCheckedBackground() else getUnCheckedBackground())
        }
    }

    @DrawableRes
    open fun getUnCheckedBackground() = android.R.color.transparent

    @DrawableRes
    open fun getCheckedBackground() = R.drawable.shape_w3_corner6

    open fun getContentPadding() = ViewUtils.dimenToPixelSize(R.dimen.base5dp)

    open fun getContentVerPadding() = ViewUtils.dimenToPixelSize(R.dimen.base5dp)

    open fun getUnCheckedTextColor() = R.color.ct_text_h2

    open fun getDrawablePadding() = ViewUtils.dimenToPixelSize(R.dimen.base1dp)

    abstract fun onTabClicked(activity: Activity, tab: ChartEvent)
    abstract fun getDefTabs(): List<ChartEvent>

    @SensorsDataInstrumented
    final override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        // The subclass is reached only when a live top activity exists, and the click itself does
        // not change the selection.
        if (v is TextView && v.tag is ChartEvent) {
            val topActivity = ActivityStackManager.getInstance().topActivity
            if (topActivity != null && ActivityStackManager.isActivityAlive(topActivity)) {
                onTabClicked(topActivity, v.tag as ChartEvent)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    interface TabSelectListener {
        fun onTabSelected(tab: ChartEvent)
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.mTabSelectListener = listener
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view that is attached again needs setOnTabSelectListener called anew.
        mTabSelectListener = null
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (this is IndexTabView) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }

        // 首尾贴边，中间的标签按剩余宽度均分间距
        if (mNeedCalculate) {
            var itemWidth = 0
            for (i in 0 until childCount) {
                itemWidth += getChildAt(i).measuredWidth
            }
            // Example: a width of 300, paddings of 10 and 10, and four tabs 200 wide in total give
            // (300-20-200)/3 = 26 px between tabs. Under AT_MOST the tabs pack with no gap.
            tabSpacing = if (measureMode == MeasureSpec.AT_MOST) 0 else {
                (measuredWidth - paddingStart - paddingEnd - itemWidth) / (childCount - 1)
            }
            mNeedCalculate = false
        }

        // In RTL the walk starts from the end padding and takes the children in reverse order, so
        // child 0 lands on the right edge.
        var currentLeft = if (UiUtils.isRtlView(this)) paddingEnd else paddingStart
        val currentRight = if (UiUtils.isRtlView(this)) paddingStart else paddingEnd
        for (i in 0 until childCount) {
            val realIndex = if (UiUtils.isRtlView(this)) childCount - i - 1 else i
            val child = getChildAt(realIndex)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val top = (measuredHeight - childHeight) / 2
            // Every child except the last in walk order is placed from left to right. The last one
            // is pinned to the right edge, so any leftover width sits just before it.
            if (i < childCount - 1) {
                child.layout(currentLeft, top, currentLeft + childWidth, top + childHeight)
                currentLeft += childWidth + tabSpacing
            } else {
                child.layout(
                    measuredWidth - currentRight - childWidth,
                    top,
                    measuredWidth - currentRight,
                    top + childHeight
                )
            }
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // IndexTabView and bars with at most one tab keep the earlier mode. With the default
        // AT_MOST, this avoids the division by (childCount - 1) = 0 in onLayout.
        if (this is IndexTabView || childCount <= 1) {
            return
        }
        measureMode = MeasureSpec.getMode(widthMeasureSpec)

    }

}
