// Stand-in for the ixrerex SDK's drawing view: a transparent view that hands its canvas and size to a drawing callback.
package com.ixrerex.core.gui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface DrawViewInterface {
        /** Adds the views that go with the drawing to [rootview]. */
        fun addChildren(rootview: ViewGroup)
        fun onDrawViewDraw(canvas: Canvas)
        fun onDrawViewMeasure(w: Int, h: Int)
    }

    var drawViewInterface: DrawViewInterface? = null

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawViewInterface?.onDrawViewMeasure(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawViewInterface?.onDrawViewDraw(canvas)
    }
}
