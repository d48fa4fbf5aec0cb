/*
 * Draws a horizontal rounded bar split at a fraction of its width into two colored parts, with a
 * slanted gap between them. setPercent clamps and adjusts the fraction, picks the slant direction
 * and colors from the layout direction, then invalidates. onMeasure caches the size and the
 * slant's horizontal offset. onDraw either paints two clipped polygons or, at the ends, one solid
 * bar. The left part is always upColor and the right part downColor, but which market color each
 * holds depends on direction.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import kotlin.math.abs
import kotlin.math.tan
import app.action.MarketColorUtils
import app.util.ViewUtils

class PercentLineView : View {
    /**
     * init replaces this with the base12dp dimension, and it is used as the height only when the
     * parent gives an AT_MOST spec.
     */
    private var defaultHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, this.resources.displayMetrics
    )
    /**
     * Size cached by onMeasure; onDraw uses these values rather than the laid-out bounds.
     */
    private var width = 0f
    private var height = 0f
    private val minAngle = 45.0
    private val maxAngle = 135.0
    /**
     * Set by setPercent: 45 in left-to-right layouts and 135 in right-to-left ones.
     */
    private var angle = minAngle
    private var slantOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val barPath = Path()
    /**
     * Share of the width given to the left part, kept within 0..1. Before setPercent runs it is 0,
     * so the whole bar draws in downColor.
     */
    private var percent = 0f
    private var upColor = Color.RED
    private var downColor = Color.GREEN
    private val radius = ViewUtils.dimenToPixelSize(R.dimen.base3dp).toFloat()
    private val gap = ViewUtils.dimenToPixelSize(R.dimen.base4dp).toFloat()

    /**
     * Both constructors take an AttributeSet, so the view must be built with one, as happens when
     * it is inflated from XML.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : this(context, attributeSet, 0) {
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        defaultHeight = ViewUtils.dimenToPixelSize(R.dimen.base12dp).toFloat()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // Matches setPercent's left-to-right branch: the falling color on the left and the rising
        // color on the right.
        upColor = MarketColorUtils.getFallingColor(context)
        downColor = MarketColorUtils.getRisingColor(context)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val percent = percent
        val paint = paint
        // Strictly between 0 and 1 the bar is split; exactly 0 or 1 draws one solid rounded bar.
        if (percent > 0f && percent < 1f) {
            clipPath.apply {
                reset()
                addRoundRect(
                    0f, 0f, width, height,
                    radius, radius, Path.Direction.CW
                )
            }.let {
                // Clipping to the rounded rectangle rounds the outer corners of both polygons,
                // which themselves have square corners.
                canvas.clipPath(it)
            }

            // The slanted boundary leans the other way once the angle exceeds 90 degrees
            val topX: Float
            val bottomX: Float
            if (angle > 90.0) {
                // Example: width 200, percent 0.5, slantOffset 6 gives top 106 and bottom 94
                // before the gap/2 shift.
                topX = percent * width + slantOffset
                bottomX = percent * width - slantOffset
            } else {
                // Example at angle 45 with width 200, percent 0.5, slantOffset 6 and gap 8: topX
                // is 94 and bottomX 106. The left part then ends at 90 on top and 102 at the
                // bottom, and the right part starts at 98 and 110.
                topX = percent * width - slantOffset
                bottomX = percent * width + slantOffset
            }
            barPath.apply {
                reset()
                moveTo(0f, 0f)
                lineTo(topX - gap / 2, 0f)
                lineTo(bottomX - gap / 2, height)
                lineTo(0f, height)
                close()
            }.let {
                paint.color = upColor
                canvas.drawPath(it, paint)
            }
            // The right part mirrors the left, running from the far edge back to the boundary
            // shifted gap/2 the other way, which leaves a gap-wide band unpainted.
            barPath.reset()
            barPath.moveTo(width, 0f)
            barPath.lineTo(topX + gap / 2, 0f)
            barPath.lineTo(bottomX + gap / 2, height)
            barPath.lineTo(width, height)
            barPath.close()
            paint.color = downColor
            canvas.drawPath(barPath, paint)
        } else {
            // setPercent(1) in left-to-right leaves percent at 1 and paints everything upColor. In
            // right-to-left it becomes 0 and paints downColor, which there holds the same falling
            // color.
            paint.color = if (percent == 1f) upColor else downColor
            canvas.drawRoundRect(0f, 0f, width, height, radius, radius, paint)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Only AT_MOST swaps in defaultHeight; EXACTLY and UNSPECIFIED keep the size from the
        // spec.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = defaultHeight.toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
        width = widthSize.toFloat()
        height = heightSize.toFloat()
        // height 12 gives 6 at 45° and at 135°. onDraw turns the slant by angle, so an angle
        // change in setPercent applies at once.
        slantOffset = abs(height / 2 * tan(
            Math.toRadians(
                angle
            )
        )).toFloat()
    }

    fun setPercent(percent: Float) {
        var percentT = percent
        // Out-of-range input is clamped first, so -0.2 becomes 0 and 1.5 becomes 1.
        if (percentT < 0) {
            percentT = 0f
        } else if (percentT > 1) {
            percentT = 1f
        }
        // Values below 0.05 are raised to a visible sliver: 0.03 when the measured width is at
        // least half the screen's short side, else 0.08. Before the first measure the width is 0,
        // so 0.08 is chosen.
        if (percentT < 0.05f) {
            if (this.getMeasuredWidth() >= ViewUtils.getScreenShortSide() / 2) {
                percentT = 0.03f
            } else {
                percentT = 0.08f
            }
        }
        // Right-to-left swaps the colors and mirrors the fraction, so 0.3 is drawn at 0.7 of the
        // width from the left, with the slant turned by the 135 angle.
        if (UiUtils.isRtlView(this)) {
            angle = maxAngle
            upColor = MarketColorUtils.getRisingColor(context)
            downColor = MarketColorUtils.getFallingColor(context)
            this.percent = 1 - percentT
        } else {
            angle = minAngle
            upColor = MarketColorUtils.getFallingColor(context)
            downColor = MarketColorUtils.getRisingColor(context)
            this.percent = percentT
        }
        invalidate()
    }
}
