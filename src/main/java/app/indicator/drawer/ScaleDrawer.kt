/*
 * Draws one circle per page: every normal dot is painted first, then the checked shape chosen by
 * indicatorStyle is painted over them using currentPosition and slideProgress. Circles go through
 * drawCircle, which shifts every centre by 3; the style 3 bar adds the same 3 by hand, and
 * measureHeight reserves that padding on both sides. mPaint's colour is reset before each shape,
 * and the shared rect is used only by the style 3 bar.
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.drawer.BaseDrawer
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Description :圆形Drawer.
 *
 */
class ScaleDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val options = mIndicatorOptions
        if (options.pageSize > 1) {
            val normalRadius = options.normalWidth
            mPaint.color = options.normalColor
            val count = options.pageSize
            // Every position first gets a normal dot, and the checked shapes below paint over it.
            // With normalWidth 8, sliderGap 4 and maxWidth 12, the centres are 6, 18 and 30 before the 3
            // offset.
            for (i in 0 until count) {
                drawCircle(
                    canvas, (options.normalWidth + options.sliderGap) * i + maxWidth / 2,
                    maxWidth / 2, normalRadius / 2
                )
            }
            mPaint.color = options.currentColor
            val style = options.indicatorStyle
            if (style == 0 || style == 2) {
                // checked circle moves from the current position towards the next one
                val position = options.currentPosition
                val top = maxWidth / 2
                val itemSpace = options.normalWidth + options.sliderGap
                val currentCx = position * itemSpace + top
                // The modulo sends the last page's target back to the first slot. With itemSpace
                // 12, maxWidth 12, three pages, position 2 and progress 0.5, currentCx is 30,
                // nextCx is 6 and the circle sits at 18 before the 3 offset.
                val nextCx = itemSpace * ((position + 1) % options.pageSize) + top
                val offset = (nextCx - currentCx) * options.slideProgress
                drawCircle(
                    canvas,
                    offset + currentCx,
                    top,
                    options.checkedWidth / 2
                )
            } else if (style == 3) {
                // stretched rounded bar between the current and the next position
                val normalWidth = options.normalWidth
                val progress = options.slideProgress
                val itemSpace = options.sliderGap + normalWidth
                val centerX = options.currentPosition * itemSpace + maxWidth / 2
                val offset = (progress - 0.5f) * itemSpace * 2.0f
                // The 3 is added here directly because this bar does not go through drawCircle;
                // the stretch uses the same clamped offsets as style 3 in BaseIndicatorDrawer.
                val left = (if (offset < 0f) 0f else offset) + centerX - normalWidth / 2 + 3
                val offsetRight = progress * itemSpace * 2.0f
                val right = centerX + (if (offsetRight > itemSpace) itemSpace else offsetRight) + normalWidth / 2 + 3
                // The bar is normalWidth tall, from 3 to normalWidth + 3.
                rect[left, 3f, right] = normalWidth + 3
                canvas.drawRoundRect(rect, normalWidth, normalWidth, mPaint)
            } else if (style == 4) {
                val evaluator = mArgbEvaluator
                val position = options.currentPosition
                val slideProgress = options.slideProgress
                val centerY = maxWidth / 2
                val centerX = (options.normalWidth + options.sliderGap) * position + centerY
                // The current circle shrinks from checkedWidth/2 to normalWidth/2 while fading to
                // normalColor; with checkedWidth 12, normalWidth 8 and progress 0.5 its radius is
                // 5. At progress 1 it is not drawn.
                if (slideProgress < 1) {
                    mPaint.color = evaluator?.evaluate(slideProgress, options.currentColor, options.normalColor) as Int
                    val currentRadius = options.checkedWidth / 2
                    val progressRadius =
                        currentRadius - (currentRadius - options.normalWidth / 2) * slideProgress
                    drawCircle(canvas, centerX, centerY, progressRadius)
                }
                // On the last position the growing circle is centred at maxWidth/2, the first slot, and
                // its radius grows from minWidth/2 to maxWidth/2.
                if (position == options.pageSize - 1) {
                    mPaint.color = evaluator?.evaluate(slideProgress, options.normalColor, options.currentColor) as Int
                    val maxRadius = maxWidth / 2
                    val minRadius = minWidth / 2
                    val progressRadius = (maxRadius - minRadius) * slideProgress + minRadius
                    drawCircle(canvas, maxRadius, centerY, progressRadius)
                } else if (slideProgress > 0) {
                    mPaint.color = evaluator?.evaluate(slideProgress, options.normalColor, options.currentColor) as Int
                    // currentX + normalWidth is the next slot's centre, centerX + itemSpace; there
                    // the radius grows from normalWidth/2 to checkedWidth/2 while the colour turns
                    // to currentColor.
                    val currentX = centerX + options.sliderGap
                    val minRadius = options.normalWidth / 2
                    drawCircle(canvas,
                        currentX + options.normalWidth,
                        centerY,
                        (options.checkedWidth / 2 - minRadius) * slideProgress + minRadius
                    )
                }
            } else if (style == 5) {
                val evaluator = mArgbEvaluator
                val position = options.currentPosition
                val slideProgress = options.slideProgress
                val centerY = maxWidth / 2
                val centerX = (options.normalWidth + options.sliderGap) * position + centerY
                // Style 5 keeps sizes fixed and only cross-fades: the current circle at
                // normalWidth/2 turns to normalColor, and the next one at checkedWidth/2 turns to
                // currentColor.
                mPaint.color = evaluator?.evaluate(slideProgress, options.currentColor, options.normalColor) as Int
                drawCircle(canvas, centerX, centerY, options.normalWidth / 2)
                mPaint.color = evaluator?.evaluate(1 - slideProgress, options.currentColor, options.normalColor) as Int
                // On the last page the next circle wraps to the first slot, centred at maxWidth/2.
                val nextCx = if (position == options.pageSize - 1) {
                    (options.normalWidth + options.sliderGap) * 0 + maxWidth / 2
                } else {
                    centerX + options.sliderGap + options.normalWidth
                }
                drawCircle(canvas, nextCx, centerY, options.checkedWidth / 2)
            }
        }
    }

    override fun measureHeight(): Int {
        // maxWidth plus 3 of padding above and below; with maxWidth 12 the height is 18.
        return maxWidth.toInt() + 6
    }

    // circles are drawn with a padding of 3 on the left and top
    fun drawCircle(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        canvas.drawCircle(centerX + 3, centerY + 3, radius, mPaint)
    }
}
