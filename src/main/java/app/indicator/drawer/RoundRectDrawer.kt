/*
 * Draws each slider as a rounded rectangle, using the rx and ry that BaseIndicatorDrawer passes,
 * which are always the slider height.
 */
package app.indicator.drawer

import android.graphics.Canvas
import com.zhpan.indicator.option.IndicatorOptions

class RoundRectDrawer( options: IndicatorOptions) : BaseIndicatorDrawer(options) {
    override fun drawShape(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(rect, rx, ry, mPaint)
    }
}
