// Stand-in for the ixrerex SDK's scan overlays: a drawable layer told the camera settings, the extraction area and each update.
package com.ixrerex.core.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import java.util.concurrent.atomic.AtomicInteger

interface Overlay {
    fun calculate(settings: CameraSettings?, extractionArea: Rect)
    fun update(data: ExtractionUpdateInterface<*>?)
    fun doDraw(canvas: Canvas)
}

/** Draws the frame of the extraction area; subclasses add to it. */
open class JVisionOverlay(val mobileContext: MobileContext) : Overlay {
    val visibility = AtomicInteger(View.VISIBLE)
    var useCenterCrop = false
    protected val extractionArea = Rect()
    protected var cameraSettings: CameraSettings? = null
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * mobileContext.resources.displayMetrics.density
    }

    /** Colours of theme attributes, looked up in the context's theme; an attribute the theme does not set is absent. */
    fun getStyleMap(): Map<Int, Int> = ThemeColors(mobileContext)

    override fun calculate(settings: CameraSettings?, extractionArea: Rect) {
        cameraSettings = settings
        this.extractionArea.set(extractionArea)
    }

    override fun update(data: ExtractionUpdateInterface<*>?) {}

    override fun doDraw(canvas: Canvas) {
        if (visibility.get() != View.VISIBLE || extractionArea.isEmpty) return
        framePaint.color = Color.WHITE
        canvas.drawRect(extractionArea, framePaint)
    }
}

/** The face overlay: the area stays clear, nothing is drawn over the preview. */
open class BaseLivenessOverlay(mobileContext: MobileContext) : JVisionOverlay(mobileContext) {
    override fun doDraw(canvas: Canvas) {}
}

private class ThemeColors(private val context: Context) : AbstractMap<Int, Int>() {
    override val entries: Set<Map.Entry<Int, Int>> get() = emptySet()
    override fun get(key: Int): Int? = TypedValue().takeIf { context.theme.resolveAttribute(key, it, true) }?.data
    override fun containsKey(key: Int): Boolean = get(key) != null
}
