package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnotix.module.base.R

/**
 * A horizontally scrolling row of text tabs; one is selected at a time. A tap on another tab selects
 * it and tells the listener its index and item.
 */
class ScrollableTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    /** One tab: its title and the value it stands for (the caller's tab code). */
    data class TabItem(val title: String, val obj: Any?)

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val tabs = ArrayList<TabItem>()
    private var listener: ((Int, TabItem) -> Unit)? = null

    var selectedIndex = -1
        private set

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    /** Replaces the tabs; none is selected until a tap or setTabSelectNoCallback. */
    fun setTabs(items: List<TabItem>) {
        tabs.clear()
        tabs.addAll(items)
        container.removeAllViews()
        selectedIndex = -1
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        items.forEachIndexed { index, item ->
            container.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setOnClickListener { if (index != selectedIndex) select(index, true) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        updateTabs()
    }

    fun setOnTabChangeListener(listener: (Int, TabItem) -> Unit) {
        this.listener = listener
    }

    /** Selects the tab at [index] without telling the listener. */
    fun setTabSelectNoCallback(index: Int) {
        select(index, false)
    }

    private fun select(index: Int, notify: Boolean) {
        if (index !in tabs.indices) return
        selectedIndex = index
        updateTabs()
        container.getChildAt(index)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        if (notify) listener?.invoke(index, tabs[index])
    }

    private fun updateTabs() {
        for (i in 0 until container.childCount) {
            val tab = container.getChildAt(i) as TextView
            val selected = i == selectedIndex
            tab.isSelected = selected
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.ct_text_h1 else R.color.ct_text_h2))
        }
    }
}
