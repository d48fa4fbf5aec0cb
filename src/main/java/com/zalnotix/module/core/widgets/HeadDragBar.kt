/*
 * Header bar whose drag handle icon can be hidden from XML through the headBarVisible attribute,
 * which defaults to true.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.R

class HeadDragBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_head_drag_bar, this, true)

        // The attribute is read once and the array recycled straight away; ivHeadBar is looked up
        // afterwards, so the inflate above must come first.
        val types = context.obtainStyledAttributes(attrs, R.styleable.HeadDragBar, defStyleAttr, 0)
        val headBarVisible = types.getBoolean(R.styleable.HeadDragBar_headBarVisible, true)
        types.recycle()

        findViewById<View>(R.id.ivHeadBar).visibility = if (!headBarVisible) GONE else VISIBLE
    }
}
