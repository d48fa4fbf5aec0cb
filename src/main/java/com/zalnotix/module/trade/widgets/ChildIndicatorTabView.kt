/*
 * Works as a single-choice toggle group of child-indicator TextView tabs, laid out horizontally or
 * vertically from a styled attribute. No tabs are created here; each tab added must carry an Int
 * tag and register this view as its click listener, because onClick casts the tag to Int. Tapping
 * a tab highlights it, records the index and calls onTabClick. Tapping the selected tab again
 * clears the selection and calls onTabCleared. Each tap also stores the new index, or -1, in
 * TabConstants.CHILD_POSITION and in KeyValueStore under CHILD_INDICATORS_SELECT.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.github.jalvitra.klinechart.draw.ChildStatus
import com.github.jalvitra.klinechart.tab.TabConstants
import com.zalnotix.module.trade.R
import app.util.KeyValueStore

class ChildIndicatorTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /** The child indicators shown as tabs, in tab order (filled by the chart screen). */
    val statusList = arrayListOf<ChildStatus>()
    /**
     * Set once in init to match the orientation: wrap-width with a start margin when horizontal,
     * full-width with a top margin when vertical.
     */
    val mIndicatorLp: LayoutParams

    var onTabClickListener: OnTabClickListener? = null
        private set
    /**
     * -1 means no tab is selected. Otherwise it holds the tag of the highlighted tab.
     */
    private var selectedIndex: Int = -1

    interface OnTabClickListener {
        /** A tab was selected; position is the tab's tag (the child indicator's ordinal). */
        fun onTabClick(position: Int)

        /** The selected tab was tapped again: no child indicator is shown. */
        fun onTabCleared() {}
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChildIndicatorTabView)
        // The default is 0, which is LinearLayout.HORIZONTAL. Any other value falls into the
        // vertical branch below.
        val orientation = array.getInt(R.styleable.ChildIndicatorTabView_childTabOrientation, 0)
        array.recycle()
        this.orientation = orientation
        if (this.orientation == 0) {
            this.gravity = Gravity.CENTER_VERTICAL
            mIndicatorLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            mIndicatorLp.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base20dp)
        } else {
            this.gravity = Gravity.CENTER_HORIZONTAL
            mIndicatorLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            mIndicatorLp.topMargin = ViewUtils.dimenToPixelSize(R.dimen.base19dp)
        }
    }

    override fun onClick(v: View?) {
        val clickedView = v?:return
        // Throws if the clicked view's tag is missing or is not an Int.
        val tabIndex = clickedView.tag as Int
        // Deselect path. Only the clicked view is recoloured, because it is the only tab that was
        // highlighted.
        if (selectedIndex == tabIndex) {
            selectedIndex = -1
            TabConstants.CHILD_POSITION = -1
            val textView = clickedView as TextView
            textView.setTextColor(context.getColor(R.color.ct_text_h2))

            // The listener hides the child chart.
            onTabClickListener?.onTabCleared()
        } else {
            selectedIndex = tabIndex
            TabConstants.CHILD_POSITION = tabIndex

            // Only TextView children are touched. Each of them must also have an Int tag, or the
            // cast throws. The tab whose tag equals the clicked index is highlighted and all
            // others are reset.
            children.filter { it is TextView }.forEach { child ->
                val childIndex = child.tag as Int
                val tag = clickedView.tag
                if (tag !is Int || childIndex != tag) {
                    (child as TextView).setTextColor(context.getColor(R.color.ct_text_h2))
                } else {
                    (child as TextView).setTextColor(context.getColor(R.color.ct_text_highlight))
                }
            }

            onTabClickListener?.onTabClick(tabIndex)
        }
        // Runs on both paths, so a cleared selection is stored as -1.
        KeyValueStore.putInt(selectedIndex, "CHILD_INDICATORS_SELECT", false)
    }

    /**
     * Needed because the property's setter is private.
     */
    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.onTabClickListener = listener
    }

}
