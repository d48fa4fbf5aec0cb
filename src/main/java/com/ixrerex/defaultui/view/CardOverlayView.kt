/*
 * Draws a rounded-rectangle outline with an ID-card aspect ratio, centered vertically in the view.
 * It also reports estimates of the card's on-screen size while the view is rotated about the X
 * axis. The outline path is rebuilt in the measure hook and painted in the draw hook. setTilt
 * changes the rotation and setBorderColor changes the stroke color, which starts out white.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.ixrerex.commons.utils.DrawingUtil
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.gui.DrawView
import kotlin.math.cos

internal class CardOverlayView @JvmOverloads constructor(context: Context,
                                    attrs: AttributeSet? = null,
                                    defStyleAttr: Int = 0) : DrawView(context, attrs, defStyleAttr), DrawView.DrawViewInterface {

    private var borderPath = Path()
    private var borderPaint = Paint()
    private var cornerRadius = 0
    private var borderStroke = 0

    init {
        // Sets this view as the DrawView callback target for the draw and measure hooks below.
        this.drawViewInterface = this
        cornerRadius = 16.dpToPx(context)
        borderStroke = 6.dpToPx(context)
        borderPaint.color = Color.WHITE
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isDither = true
        borderPaint.strokeJoin = Paint.Join.ROUND
        borderPaint.strokeCap = Paint.Cap.ROUND
        borderPaint.isAntiAlias = true
        borderPaint.strokeWidth = borderStroke.toFloat()
    }

    override fun addChildren(rootview: ViewGroup) {}

    override fun onDrawViewDraw(canvas: Canvas) {
        // Skips drawing before the first measure, while the path is still empty.
        if (!borderPath.isEmpty) canvas.drawPath(borderPath, borderPaint)
    }

    override fun onDrawViewMeasure(w: Int, h: Int) {
        // Example: w=1080 and h=1920 with an 18 px stroke (6 dp at 3x density) give width 1044,
        // height 660 and top 630. The card then spans x 18..1062 and y 630..1290.
        val width = w - borderStroke * 2
        val height = (width / 1.58f).toInt() // same aspect ratio of ID cards
        val top = (h - height) / 2
        val rect = Rect(borderStroke, top, width + borderStroke, top + height)
        borderPath = DrawingUtil.createRectWithRoundedCornersAsPath(rect, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        // This is the same value that getEstimatedCameraDistance reports once the view has a size.
        cameraDistance = w * 10f
    }

    fun getEstimatedWidth(): Int {
        // Returns 0 until the view has been laid out with a nonzero width and height.
        return if (width != 0 && height != 0) width - borderStroke * 2 else 0
    }

    fun getEstimatedHeight(): Int {
        // Example: a 1080x1920 view with an 18 px stroke and a tilt of 60° has card height 660.
        // The cosine scales that to 330, half of which is 165, and adding 960 gives 1125. That is
        // roughly the tilted card's lower edge, ignoring perspective.
        return if (width != 0 && height != 0) {
            // cos(tilt) * card height / 2 + view height / 2
            (cos(Math.toRadians(rotationX.toDouble())) * (getEstimatedWidth() / 1.58f).toInt()).toInt() / 2 + height / 2
        } else 0
    }

    fun getEstimatedCameraDistance(): Float {
        return if (width != 0 && height != 0) width * 10f else 0f
    }

    fun setTilt(tilt: Float) {
        rotationX = tilt
    }

    fun getTilt(): Float {
        return rotationX
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
    }
}
