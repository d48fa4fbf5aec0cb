package com.github.jalvitra.klinechart

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/**
 * Utility class for drawing shapes with scale-invariant stroke widths.
 *
 * In canvas scale mode, shapes are drawn in a transformed coordinate system
 * where X is scaled by mScaleX. This means stroke widths are also scaled.
 * To draw shapes with the same appearance as in translate mode, we need to:
 * 1. Scale our X coordinates BEFORE drawing (so they land at the right position after canvas transform)
 * 2. Draw with reversed canvas scale so stroke width is NOT affected by canvas transform
 *
 * Simple approach: position coordinates * mScaleX, then apply inverse scale during draw.
 * This results in: inverse_scale * stroke_width * position * mScaleX = stroke_width * position
 *
 * This class supports batching to reduce canvas state changes for better performance.
 */
class ScaleInvariantDrawer(
    private var mScaleX: Float,
) {
    /**
     * Update the scale factor.
     */
    var scaleX: Float
        get() = mScaleX
        set(value) {
            // Changing this inside drawInBatch leaves the canvas scaled by the old value while
            // coordinates use the new one.
            mScaleX = value
        }

    // Cached canvas state for batching
    private var mBatchCanvas: Canvas? = null
    /**
     * -1 means no batch is open. A valid save count is never negative.
     */
    private var mBatchSaveCount: Int = -1

    /**
     * Check if we're within a batch of drawing operations.
     */
    private val isInBatchMode: Boolean
        get() = mBatchCanvas != null && mBatchSaveCount >= 0

    /**
     * Check if scaling is needed (scaleX != 1.0).
     */
    private val needsScaling: Boolean
        get() = mScaleX != 1.0f

    /**
     * Scale an X coordinate by the current mScaleX factor.
     */
    fun scaleX(canvasX: Float): Float = canvasX * mScaleX

    /**
     * Draw a line with scale-invariant stroke width.
     */
    fun drawLine(
        canvas: Canvas,
        paint: Paint,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float,
    ) {
        // At scale 1 the inverse transform is a no-op, so the call draws directly with no save or
        // restore.
        if (!needsScaling) {
            canvas.drawLine(startX, startY, stopX, stopY, paint)
            return
        }

        if (isInBatchMode) {
            // The canvas was already inverse-scaled once by drawInBatch. The batch canvas is used,
            // and the canvas argument is ignored.
            val canvas = mBatchCanvas ?: return
            val scaledStartX = startX * mScaleX
            val scaledStopX = stopX * mScaleX
            canvas.drawLine(scaledStartX, startY, scaledStopX, stopY, paint)
        } else {
            canvas.save()
            // Example with mScaleX 2 and x 10: the line is drawn at 20, then scaled by 0.5 and by
            // the outer 2, which lands at 20, the same spot as an unadjusted 10. The stroke width
            // is multiplied by 0.5 × 2 and so stays unscaled.
            canvas.scale(1 / mScaleX, 1f)
            val scaledStartX = startX * mScaleX
            val scaledStopX = stopX * mScaleX
            canvas.drawLine(scaledStartX, startY, scaledStopX, stopY, paint)
            canvas.restore()
        }
    }

    /**
     * Draw a path with scale-invariant stroke width.
     */
    fun drawPath(
        canvas: Canvas,
        path: Path,
        paint: Paint,
    ) {
        if (!needsScaling) {
            canvas.drawPath(path, paint)
            return
        }

        if (isInBatchMode) {
            val canvas = mBatchCanvas ?: return
            // The transform writes into a new Path. The caller's path is never modified, and only
            // X is scaled.
            val transformedPath = Path()
            val matrix = Matrix()
            matrix.setScale(mScaleX, 1f)
            path.transform(matrix, transformedPath)
            canvas.drawPath(transformedPath, paint)
        } else {
            canvas.save()
            canvas.scale(1 / mScaleX, 1f)
            val transformedPath = Path()
            val matrix = Matrix()
            matrix.setScale(mScaleX, 1f)
            path.transform(matrix, transformedPath)
            canvas.drawPath(transformedPath, paint)
            canvas.restore()
        }
    }

    /**
     * Draw a rect with scale-invariant stroke width.
     */
    fun drawRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint,
    ) {
        if (!needsScaling) {
            canvas.drawRect(left, top, right, bottom, paint)
            return
        }

        if (isInBatchMode) {
            val canvas = mBatchCanvas ?: return
            val scaledLeft = left * mScaleX
            val scaledRight = right * mScaleX
            canvas.drawRect(scaledLeft, top, scaledRight, bottom, paint)
        } else {
            canvas.save()
            canvas.scale(1 / mScaleX, 1f)
            val scaledLeft = left * mScaleX
            val scaledRight = right * mScaleX
            canvas.drawRect(scaledLeft, top, scaledRight, bottom, paint)
            canvas.restore()
        }
    }

    /**
     * Draw a circle with scale-invariant stroke width.
     *
     * @param canvas The canvas to draw on
     * @param cx The x coordinate of the circle center (logical coordinate)
     * @param cy The y coordinate of the circle center
     * @param radius The radius of the circle
     * @param paint The paint to use for drawing
     */
    fun drawCircle(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        radius: Float,
        paint: Paint,
    ) {
        if (!needsScaling) {
            canvas.drawCircle(cx, cy, radius, paint)
            return
        }

        canvas.save()
        if (isInBatchMode) {
            // Batch mode: the batch's inverse scale is already applied, so draw at the scaled center
            canvas.drawCircle(cx * mScaleX, cy, radius, paint)
        } else {
            // Single mode: counteract canvas scale
            canvas.scale(1 / mScaleX, 1f, cx, cy)
            canvas.drawCircle(cx, cy, radius, paint)
        }
        canvas.restore()
    }

    /**
     * Draw text with scale-invariant size.
     */
    fun drawText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        paint: Paint,
    ) {
        if (!needsScaling) {
            canvas.drawText(text, x, y, paint)
            return
        }

        if (isInBatchMode) {
            val canvas = mBatchCanvas ?: return
            val scaledX = x * mScaleX
            canvas.drawText(text, scaledX, y, paint)
        } else {
            canvas.save()
            // Glyph widths are also kept at their unscaled size here, not only the position.
            canvas.scale(1 / mScaleX, 1f)
            val scaledX = x * mScaleX
            canvas.drawText(text, scaledX, y, paint)
            canvas.restore()
        }
    }

    /**
     * Execute a batch of drawing operations with a single canvas state optimization.
     *
     * Instead of each drawLine/drawRect call doing save/scale/restore, the canvas state
     * is saved and scaled ONCE, then all drawing operations are performed with scaled coordinates,
     * and the state is restored at the end.
     *
     * Usage:
     * ```
     * drawer.drawInBatch(canvas) { canvas ->
     *     drawer.drawLine(canvas, paint, x1, y1, x2, y2)
     *     drawer.drawRect(canvas, left, top, right, bottom, paint)
     *     drawer.drawCircle(canvas, cx, cy, radius, paint)
     * }
     * ```
     */
    fun drawInBatch(
        canvas: Canvas,
        drawAction: (Canvas) -> Unit,
    ) {
        // With no scaling, the action runs on the untouched canvas and each draw call takes its
        // direct path.
        if (!needsScaling) {
            drawAction(canvas)
            return
        }

        mBatchCanvas = canvas
        // The save count is kept so restoreToCount also unwinds any saves the action left open.
        // The finally block restores the canvas and ends batch mode even if the action throws.
        mBatchSaveCount = canvas.save()
        canvas.scale(1 / mScaleX, 1f)
        try {
            drawAction(canvas)
        } finally {
            canvas.restoreToCount(mBatchSaveCount)
            mBatchCanvas = null
            mBatchSaveCount = -1
        }
    }
}
