/*
 * Declares a single draw call for anything that paints itself onto a Canvas.
 */
package app.indicator.drawer

import android.graphics.Canvas

interface CanvasDrawable {
    fun draw(canvas: Canvas)
}
