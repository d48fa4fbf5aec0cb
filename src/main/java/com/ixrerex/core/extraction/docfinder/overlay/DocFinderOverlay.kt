/*
 * Backs the document finder overlay: two stroke paints take the scan overlay colour from the style
 * map, falling back to white, and get their pixel widths in calculate. Drawing defers to the base
 * overlay and then only logs whether the corner list holds points; update data is ignored.
 */
package com.ixrerex.core.extraction.docfinder.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.view.View

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.JVisionOverlay

/**
 * Overlay for the document finder extraction
 *
 * Logs whether corners of a document were detected
 */
class DocFinderOverlay(mobileContext: MobileContext) : JVisionOverlay(mobileContext) {
    private val thickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        color = getStyleMap()[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }
    private val thinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        color = getStyleMap()[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }

    private val corners = listOf<PointF>()

    init {
        useCenterCrop = true
    }

    override fun calculate(settings: CameraSettings?, extractionArea: Rect) {
        super.calculate(settings, extractionArea)
        // Widths are set here rather than at construction because they are converted from dp with
        // the mobile context, giving 6 dp and 2 dp strokes.
        thickPaint.strokeWidth = 6.dpToPx(mobileContext).toFloat()
        thinPaint.strokeWidth = 2.dpToPx(mobileContext).toFloat()
        // The miter limit is set after the width because it reads the width just assigned.
        thickPaint.strokeMiter = thickPaint.strokeWidth
        thinPaint.strokeMiter = thinPaint.strokeWidth
        // Thin strokes are dashed: 10 units drawn, then a 5 unit gap, repeated from phase zero.
        thinPaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 5.0f, 10.0f, 5.0f), 0.0f)
    }

    override fun doDraw(canvas: Canvas) {
        super.doDraw(canvas)
        // Nothing is logged while the overlay is hidden.
        if (visibility.get() != View.VISIBLE)
            return

        if (corners.isEmpty()) {
            Log.v("No corners detected")
            return
        }
        Log.v("Corners detected")
    }

    override fun update(data: ExtractionUpdateInterface<*>?) {
        // updates are not handled by this overlay
    }
}
