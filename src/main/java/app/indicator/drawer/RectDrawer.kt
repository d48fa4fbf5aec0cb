/*
 * Fills the shared rect as a plain rectangle and ignores the corner radii that BaseIndicatorDrawer
 * passes to drawShape.
 */
package app.indicator.drawer

import android.graphics.Canvas
import com.zhpan.indicator.option.IndicatorOptions

class RectDrawer(options: IndicatorOptions) : BaseIndicatorDrawer(options) {

    override fun drawBackground(canvas: Canvas) {
        canvas.drawRect(rect, mPaint)
    }
}
