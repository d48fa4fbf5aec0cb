/*
 * Lays out one slider per page in a row and draws each one into a single shared RectF, calling
 * drawShape once per slider so a subclass decides how that rect is painted. onDraw picks a layout
 * from indicatorStyle and from whether normalWidth equals checkedWidth. For each slider it sets
 * mPaint's colour, positions rect and then calls drawShape, so both shared values must be set
 * before the call that reads them. The animated styles read currentPosition and slideProgress to
 * move, stretch, resize or recolour the checked slider between the current page and the next.
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.drawer.BaseDrawer
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Base for bar-shaped sliders. onDraw is final and fixes the layout, and subclasses choose the shape
 * through drawShape or drawBackground.
 */
open class BaseIndicatorDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    /**
     * Reused for every slider in a draw pass, so no RectF is created per frame: onDraw overwrites
     * it just before each drawShape call, and subclasses read it there.
     */
    val rect = RectF()

    final override fun onDraw(canvas: Canvas) {
        val indicatorOptions = mIndicatorOptions
        val count = indicatorOptions.pageSize
        // With zero or one page nothing is drawn.
        if (count > 1) {
            val normalRadius = indicatorOptions.normalWidth
            val selectedRadius = indicatorOptions.checkedWidth
            val evaluator = mArgbEvaluator
            val normalRect = rect

            // equal slider widths: draw all normal sliders, then the checked one on top
            if (normalRadius == selectedRadius && indicatorOptions.indicatorStyle != 0) {
                for (i in 0 until count) {
                    mPaint.color = indicatorOptions.normalColor
                    // With maxWidth = minWidth = 10 and sliderGap 4, the lefts are 0, 14 and 28,
                    // each with width minWidth.
                    val x = maxWidth - minWidth + (i * indicatorOptions.sliderGap + i * maxWidth)
                    normalRect[x, 0f, minWidth + x] = indicatorOptions.sliderHeight()
                    // Every drawShape call in onDraw passes sliderHeight() as both corner radii.
                    drawShape(canvas, indicatorOptions.sliderHeight(), indicatorOptions.sliderHeight())
                }
                mPaint.color = indicatorOptions.currentColor
                val style = indicatorOptions.indicatorStyle
                // Style 2 slides the checked slider by one item space, sliderGap + maxWidth. With gap 4,
                // maxWidth 10, position 1 and progress 0.5, left is 14 + 7 = 21.
                if (style == 2) {
                    val bottom = indicatorOptions.sliderHeight()
                    val position = indicatorOptions.currentPosition
                    val gap = indicatorOptions.sliderGap
                    val currentCx = position * gap + position * maxWidth
                    val offset = (gap + maxWidth) * indicatorOptions.slideProgress
                    val left = offset + currentCx
                    normalRect[left, 0f, maxWidth + left] = bottom
                    drawShape(canvas, bottom, bottom)
                } else if (style == 3) {
                    val bottom = indicatorOptions.sliderHeight()
                    val progress = indicatorOptions.slideProgress
                    val position = indicatorOptions.currentPosition
                    val normalWidth = indicatorOptions.normalWidth
                    // With normalWidth and maxWidth 10, gap 4 and position 0: at progress 0.25
                    // offset is -7 and clamps to 0, so the bar spans 0..17; at 0.75 it spans
                    // 7..24; at 1 it spans 14..24, the next slot. The right edge leads in the
                    // first half and the left edge catches up in the second.
                    val itemSpace = indicatorOptions.sliderGap + normalWidth
                    val centerX = position * itemSpace + maxWidth / 2
                    val offset = (progress - 0.5f) * itemSpace * 2.0f
                    val halfWidth = normalWidth / 2
                    val offsetRight = progress * itemSpace * 2.0f
                    val left = (if (offset < 0f) 0f else offset) + centerX - halfWidth
                    val right = centerX + (if (offsetRight > itemSpace) itemSpace else offsetRight) + halfWidth
                    normalRect[left, 0f, right] = bottom
                    drawShape(canvas, bottom, bottom)
                } else if (style == 5) {
                    val position = indicatorOptions.currentPosition
                    val progress = indicatorOptions.slideProgress
                    val left = position * indicatorOptions.sliderGap + minWidth * position
                    // Above 0.99 the outgoing slider is skipped, leaving only the incoming one
                    // over the normal row.
                    if (progress < 0.99) {
                        // The outgoing slider blends from currentColor at progress 0 to
                        // normalColor at 1.
                        mPaint.color = evaluator?.evaluate(
                            progress, indicatorOptions.currentColor,
                            indicatorOptions.normalColor
                        ) as Int
                        normalRect[left, 0f, minWidth + left] = indicatorOptions.sliderHeight()
                        drawShape(canvas, indicatorOptions.sliderHeight(), indicatorOptions.sliderHeight())
                    }
                    var nextLeft = left + indicatorOptions.sliderGap + indicatorOptions.normalWidth
                    // On the last page the incoming slider wraps to the first slot at 0.
                    if (position == indicatorOptions.pageSize - 1) {
                        nextLeft = 0f
                    }
                    // The incoming slider blends the other way and reaches currentColor as
                    // progress reaches 1.
                    mPaint.color = evaluator?.evaluate(
                        1 - progress, indicatorOptions.currentColor,
                        indicatorOptions.normalColor
                    ) as Int
                    normalRect[nextLeft, 0f, minWidth + nextLeft] = indicatorOptions.sliderHeight()
                    drawShape(canvas, indicatorOptions.sliderHeight(), indicatorOptions.sliderHeight())
                }
            } else if (indicatorOptions.indicatorStyle == 4) {
                // Reached only when normalWidth differs from checkedWidth. The checked slider
                // shrinks to normalWidth while the next grows to checkedWidth, and the two
                // cross-fade. With normalWidth and minWidth 8, checkedWidth 16, gap 4, three
                // pages, position 0 and progress 0.5, the sliders span 0..12, 16..28 and 32..40.
                for (i in 0 until count) {
                    val currentColor = indicatorOptions.currentColor
                    val gap = indicatorOptions.sliderGap
                    val bottom = indicatorOptions.sliderHeight()
                    val position = indicatorOptions.currentPosition
                    val normalWidth = indicatorOptions.normalWidth
                    val checkedWidth = indicatorOptions.checkedWidth
                    if (i < position) {
                        mPaint.color = indicatorOptions.normalColor
                        // On the last page the sliders before it shift right by the width the
                        // first slider gains as it grows back to checkedWidth.
                        val left = if (position == indicatorOptions.pageSize - 1) {
                            (checkedWidth - normalWidth) * indicatorOptions.slideProgress + (i * gap + i * normalWidth)
                        } else {
                            i * gap + i * normalWidth
                        }
                        normalRect[left, 0f, normalWidth + left] = bottom
                        drawShape(canvas, bottom, bottom)
                    } else if (i == position) {
                        mPaint.color = currentColor
                        val progress = indicatorOptions.slideProgress
                        // On the last page the current slider keeps its right edge at the end of
                        // the row and shrinks from the left.
                        if (position == indicatorOptions.pageSize - 1) {
                            mPaint.color = evaluator?.evaluate(progress, currentColor, indicatorOptions.normalColor) as Int
                            val right = (indicatorOptions.sliderGap + normalWidth) * (indicatorOptions.pageSize - 1) + checkedWidth
                            normalRect[(checkedWidth - normalWidth) * progress + (right - checkedWidth), 0f, right] = bottom
                            drawShape(canvas, bottom, bottom)
                        } else if (progress < 1) {
                            mPaint.color = evaluator?.evaluate(progress, currentColor, indicatorOptions.normalColor) as Int
                            val left = i * gap + i * normalWidth
                            normalRect[left, 0f, (1 - progress) * (checkedWidth - normalWidth) + (left + normalWidth)] = bottom
                            drawShape(canvas, bottom, bottom)
                        }
                        if (position == indicatorOptions.pageSize - 1) {
                            if (progress > 0) {
                                mPaint.color = evaluator?.evaluate(1 - progress, currentColor, indicatorOptions.normalColor) as Int
                                normalRect[0f, 0f, (checkedWidth - normalWidth) * progress + (normalWidth + 0f)] = bottom
                                drawShape(canvas, bottom, bottom)
                            }
                        } else if (progress > 0) {
                            mPaint.color = evaluator?.evaluate(1 - progress, currentColor, indicatorOptions.normalColor) as Int
                            // right is the far edge of the next slider at full checkedWidth; its
                            // left edge moves from right - normalWidth at progress 0 to right -
                            // checkedWidth at 1.
                            val right = gap + checkedWidth + (i * gap + i * normalWidth + normalWidth)
                            normalRect[right - normalWidth - (checkedWidth - normalWidth) * progress, 0f, right] = bottom
                            drawShape(canvas, bottom, bottom)
                        }
                    } else if (position + 1 != i || indicatorOptions.slideProgress == 0f) {
                        mPaint.color = indicatorOptions.normalColor
                        val left = checkedWidth - minWidth + (i * gap + i * minWidth)
                        normalRect[left, 0f, minWidth + left] = bottom
                        drawShape(canvas, bottom, bottom)
                    }
                }
            } else {
                // Without animation, the current slider has width maxWidth and the others minWidth, laid out
                // left to right. With maxWidth 16, minWidth 8, gap 4 and position 1, the sliders span 0..8,
                // 12..28 and 32..40.
                var offset = 0f
                for (i in 0 until count) {
                    val position = indicatorOptions.currentPosition
                    val width = if (i == position) maxWidth else minWidth
                    mPaint.color = if (i == position) {
                        indicatorOptions.currentColor
                    } else {
                        indicatorOptions.normalColor
                    }
                    normalRect[offset, 0f, offset + width] = indicatorOptions.sliderHeight()
                    drawShape(canvas, indicatorOptions.sliderHeight(), indicatorOptions.sliderHeight())
                    // Each slider after the current one therefore sits maxWidth - minWidth further
                    // right than it would in an even row.
                    offset += width + indicatorOptions.sliderGap
                }
            }
        }
    }

    /**
     * Does not pass the radii on; subclasses that need them override this method instead of
     * drawBackground.
     */
    open fun drawShape(canvas: Canvas, rx: Float, ry: Float) {
        drawBackground(canvas)
    }

    /**
     * Draws nothing by default, so a subclass that overrides neither hook shows no sliders,
     * although the paint colour is still set.
     */
    open fun drawBackground(canvas: Canvas) {}
}
