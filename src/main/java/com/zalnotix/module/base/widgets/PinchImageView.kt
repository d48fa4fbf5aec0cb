/*
 * Shows a drawable fitted and centred in the view, then applies the user's pinch zoom and drag on
 * top of it. Every change goes through applyMatrix. That method rebuilds the fit from the view and
 * drawable sizes, appends outerMatrix, and then shifts both so the image stays against its edges.
 * Touches go first to the scale detector, and to the drag detector only while no pinch is in
 * progress. Listeners run after each apply. The initialized flag keeps the overridden callbacks
 * from touching the detectors and matrix before they exist.
 */
package com.zalnotix.module.base.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image fitted inside the view that the user zooms with two fingers (1x to [MAX_SCALE]) and
 * drags while zoomed; the image never leaves a gap at an edge it overflows. Listeners are told of
 * every change.
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun interface OnPinchListener {
        fun onPinch(imageView: PinchImageView)
    }

    companion object {
        private const val MAX_SCALE = 4f
    }

    private val listeners = ArrayList<OnPinchListener>()

    /** The user's zoom and drag, applied after the fit. */
    private val outerMatrix = Matrix()

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Reads the zoom from the x scale; x and y stay equal, since every postScale uses
                // one factor and translations leave scale alone.
                val current = FloatArray(9).also { outerMatrix.getValues(it) }[Matrix.MSCALE_X]
                // Only the ratio needed to reach the clamped zoom is applied. At 3.5x with a
                // factor of 1.5, the result of 5.25 is clamped to 4, so the scale is 4/3.5 ≈ 1.14
                // about the focus.
                val target = (current * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
                val factor = target / current
                outerMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }
        })

    private val dragDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // The distances are previous position minus current position, so they are negated
                // to move the image with the finger; applyMatrix then pulls back any gap this
                // opens.
                outerMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
                return true
            }
        })

    /** False while the ImageView constructor runs (it may set the image before these fields exist). */
    private var initialized = false

    init {
        scaleType = ScaleType.MATRIX
        initialized = true
    }

    fun addPinchImageViewListener(listener: OnPinchListener) {
        // A listener already present is not added a second time.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removePinchImageViewListener(listener: OnPinchListener) {
        listeners.remove(listener)
    }

    /** The image's current rect on screen (empty without an image). */
    fun getDisplayRect(out: RectF): RectF {
        val image = drawable
        if (image == null) {
            out.setEmpty()
        } else {
            out.set(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            // Since the scale type is MATRIX, imageMatrix is the combined matrix set by
            // applyMatrix, so the rect comes out in view coordinates.
            imageMatrix.mapRect(out)
        }
        return out
    }

    /** Back to the unzoomed fit. */
    fun initImage() {
        outerMatrix.reset()
        applyMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // During a pinch the drag detector is skipped, so the moving focus does not also pan the
        // image.
        if (!scaleDetector.isInProgress) dragDetector.onTouchEvent(event)
        // Claiming every event keeps the whole gesture coming to the detectors.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (!initialized) return
        // A new image always starts unzoomed.
        outerMatrix.reset()
        applyMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (initialized) applyMatrix()
    }

    private fun applyMatrix() {
        val image = drawable ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // Zero sizes, or a drawable with no intrinsic size (-1), would give a bad fit, so nothing
        // is applied until onSizeChanged supplies a size.
        if (viewWidth <= 0f || viewHeight <= 0f || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // Fit inside the view, centred
        val fit = minOf(viewWidth / image.intrinsicWidth, viewHeight / image.intrinsicHeight)
        val matrix = Matrix()
        // For example, a 2000x1000 image in a 1000x1000 view gets a fit of 0.5, is drawn 1000x500,
        // and is moved down 250 to centre it.
        matrix.postScale(fit, fit)
        matrix.postTranslate((viewWidth - image.intrinsicWidth * fit) / 2f, (viewHeight - image.intrinsicHeight * fit) / 2f)
        // The user's matrix acts in view coordinates, after the fit.
        matrix.postConcat(outerMatrix)
        // Keep overflowing sides against the edges and smaller ones centred
        val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        matrix.mapRect(rect)
        val dx = edgeShift(rect.left, rect.right, viewWidth)
        val dy = edgeShift(rect.top, rect.bottom, viewHeight)
        // The correction is also stored in outerMatrix, so the next gesture starts from the
        // corrected position instead of piling up past the edge.
        outerMatrix.postTranslate(dx, dy)
        matrix.postTranslate(dx, dy)
        imageMatrix = matrix
        // The loop runs over a copy, so a listener may add or remove listeners inside onPinch.
        for (listener in ArrayList(listeners)) listener.onPinch(this)
    }

    /**
     * For one axis, a side that fits is centred: start 100, end 500, size 1000 gives 300 - 100 =
     * 200, so the side spans 300..700. An overflowing side with a gap at its start is moved back
     * to 0, one with a gap at its end is moved out to size, and otherwise the shift is 0.
     */
    private fun edgeShift(start: Float, end: Float, size: Float): Float =
        when {
            end - start <= size -> (size - (end - start)) / 2f - start
            start > 0f -> -start
            end < size -> size - end
            else -> 0f
        }
}
