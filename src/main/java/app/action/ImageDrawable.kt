package app.action

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws [drawable] turned by [angle] degrees about the centre of its bounds (an arrow pointing the
 * other way at 180).
 */
class ImageDrawable(private val drawable: Drawable, private val angle: Float) : Drawable() {

    override fun draw(canvas: Canvas) {
        val area = bounds
        drawable.bounds = area
        canvas.save()
        canvas.rotate(angle, area.exactCenterX(), area.exactCenterY())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight
}

/** The drawable of [resId], ready to be tinted by the caller (null when it cannot be loaded). */
fun Context.loadTintedDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)
