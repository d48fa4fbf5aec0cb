/*
 * Text view that centers a left or right compound drawable together with its text by shifting the
 * canvas before the normal draw. With neither drawable present it draws unchanged.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
Used to center the drawable and text
 */
class DrawableCenterTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val (leftDrawable, rightDrawable) = drawables[0] to drawables[2]
        if (leftDrawable != null || rightDrawable != null) {
            var textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            // The block width sums the drawable's intrinsic width (the right one when both exist),
            // the drawable padding, both paddings and the single-line text width. For a 300 px
            // view and a 120 px block, a left icon gives START gravity and a 90 px shift right. A
            // right-only icon gives END gravity and a 90 px shift left.
            val width: Int = (rightDrawable ?: leftDrawable)!!.intrinsicWidth + drawablePadding + paddingLeft + paddingRight
            textWidth = width.toFloat() + textWidth
            if (leftDrawable != null) {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                canvas.translate((getWidth() - textWidth) / 2, 0.0f)
            } else {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                canvas.translate((textWidth - getWidth()) / 2, 0.0f)
            }
        }
        super.onDraw(canvas)
    }
}
