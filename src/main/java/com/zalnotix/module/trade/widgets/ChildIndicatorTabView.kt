package com.zalnotix.module.trade.widgets

import app.util2.ViewUtils2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.github.jalvitra.klinechart.tab.TabConstants
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.view.ChartFragment
import util.saveIntValue

class ChildIndicatorTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    private val tabViews = arrayListOf<View>()
    private val childLayoutParams: LayoutParams

    private var listener: OnTabClickListener? = null
    /**
     * -1 means no child indicator is selected.
     */
    private var selectedIndex: Int = -1

    interface OnTabClickListener

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChildIndicatorTabView)
        // 0 is LinearLayout.HORIZONTAL: tabs wrap their width, fill the height and are spaced by a
        // start margin. Any other value stacks them with top margins.
        val orientation = array.getInt(R.styleable.ChildIndicatorTabView_childTabOrientation, 0)
        array.recycle()
        this.orientation = orientation
        if (this.orientation == 0) {
            this.gravity = Gravity.CENTER_VERTICAL
            childLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            childLayoutParams.marginStart = ViewUtils2.dimenToPixelSize(R.dimen.base20dp)
        } else {
            this.gravity = Gravity.CENTER_HORIZONTAL
            childLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            childLayoutParams.topMargin = ViewUtils2.dimenToPixelSize(R.dimen.base19dp)
        }
    }

    override fun onClick(v: View?) {
        val clickedView = v?:return
        // Every tab must carry its Int index as its tag; any other tag throws here.
        val tabIndex = clickedView.tag as Int
        // Clicking the selected tab toggles it off. This clears the shared CHILD_POSITION and
        // hides the child chart.
        if (selectedIndex == tabIndex) {
            selectedIndex = -1
            TabConstants.CHILD_POSITION = -1
            val textView = clickedView as TextView
            textView.setTextColor(context.getColor(R.color.ct_text_h2))

            // The listener must be a ChartFragment.ChartTabListener, or this cast throws.
            listener?.let {
                (it as ChartFragment.ChartTabListener).chartFragment.apply {
                    klineChartView.hideChildDraw()
                    setChildChartVisible(false)
                    setChildIndicatorSelected(false)
                }
            }
        } else {
            selectedIndex = tabIndex
            TabConstants.CHILD_POSITION = tabIndex

            // Only the tab whose index matches the clicked tag is highlighted. Every TextView
            // child needs an Int tag for the cast above.
            children.filter { it is TextView }.forEach { child ->
                val childIndex = child.tag as Int
                val tag = clickedView.tag
                if (tag !is Int || childIndex != tag) {
                    (child as TextView).setTextColor(context.getColor(R.color.ct_text_h2))
                } else {
                    (child as TextView).setTextColor(context.getColor(R.color.ct_text_highlight))
                }
            }

            listener?.let {
                (it as ChartFragment.ChartTabListener).onTabClick(tabIndex)
            }
        }
        // Persisted in both branches, so -1 is stored after a deselect.
        saveIntValue(selectedIndex, "CHILD_INDICATORS_SELECT", false)
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }

}
