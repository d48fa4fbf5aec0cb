/*
 * Shows the chart's main-indicator choices as a row or column of TextView tabs and tracks which
 * one is selected. A click selects a tab and highlights only it, or clears the selection when the
 * tab was already selected. Each change is copied into the static TabConstants.MAIN_POSITION,
 * reported to the TabClickListener and saved in KeyValueStore.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils.dimenToPixelSize

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.github.jalvitra.klinechart.draw.Status
import com.github.jalvitra.klinechart.tab.TabConstants
import com.zalnotix.module.trade.R
import app.util.KeyValueStore

/**
 *
 * @describe 主图指标tab
 */
class MainIndicatorTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /** The main indicators shown as tabs, in tab order (filled by the chart screen). */
    val statusList = ArrayList<Status>()
    var onTabClickListener: TabClickListener? = null
        private set
    /**
     * Layout params chosen in init by orientation: wrap width, full height and a right margin for
     * a row; full width, wrap height and a bottom margin for a column.
     */
    val mIndicatorLp: LinearLayout.LayoutParams;
    private var currentPosition: Int = -1

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.MainIndicatorTabView
        )
        // Attribute value 0 equals LinearLayout.HORIZONTAL, so without mainTabOrientation the tabs
        // form a row.
        val orientation = ta.getInt(R.styleable.MainIndicatorTabView_mainTabOrientation, 0)
        ta.recycle()
        setOrientation(orientation)
        if (getOrientation() == HORIZONTAL) {
            val horPadding = dimenToPixelSize(R.dimen.base16dp)
            setPaddingRelative(horPadding, 0, 0, 0)
            setGravity(Gravity.CENTER_VERTICAL)
            mIndicatorLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                rightMargin = dimenToPixelSize(R.dimen.base20dp)
            }
        } else {
            val verPadding = dimenToPixelSize(R.dimen.base9dp)
            setPaddingRelative(0, verPadding, 0, 0)
            setGravity(Gravity.CENTER_HORIZONTAL)
            mIndicatorLp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = dimenToPixelSize(R.dimen.base19dp)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // The clicked view and every TextView child must carry an Int tag holding its position, or
        // the casts throw.
        val postion = v.tag as Int
        // Tapping the selected tab again clears it, and -1 then means no main indicator.
        if (currentPosition == postion) {
            currentPosition = -1
            TabConstants.MAIN_POSITION = -1
            (v as TextView).setTextColor(context.getColor(R.color.ct_text_h2))
            // The listener hides the main indicator.
            onTabClickListener?.onTabCleared()
        } else {
            currentPosition = postion
            TabConstants.MAIN_POSITION = postion
            // Tabs are matched by tag, not by child index; for example, clicking the tab tagged 2
            // highlights only that tab and resets all others.
            children
                .filter { it is TextView }
                .forEach {
                    val childPosition = it.tag as Int
                    val tag = v.tag
                    if (tag !is Int || childPosition != tag) {
                        (it as TextView).setTextColor(context.getColor(R.color.ct_text_h2))
                    } else {
                        (it as TextView).setTextColor(context.getColor(R.color.ct_text_highlight))
                    }
                }

            onTabClickListener?.onTabClick(postion)
        }
        // This runs after both branches, so the stored value is either the new position or -1.
        KeyValueStore.putInt(
            currentPosition,
            "MAIN_INDICATORS_SELECT",
            false
        )
    }

    fun setOnTabClickListener(onTabClickListener: TabClickListener) {
        this.onTabClickListener = onTabClickListener
    }
    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }
    /**
     * onTabCleared has an empty default body, so an implementer needs only onTabClick.
     */
    interface TabClickListener {
        /** A tab was selected; position is the tab's tag (the main indicator's ordinal). */
        fun onTabClick(position: Int)

        /** The selected tab was tapped again: no main indicator is shown. */
        fun onTabCleared() {}
    }

}
