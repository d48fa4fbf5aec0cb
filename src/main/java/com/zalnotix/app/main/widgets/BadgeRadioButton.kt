package com.zalnotix.app.main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Bottom-tab radio button with a badge at the top-right corner of its top drawable (of its text
 * when it has none): an image, a number, a text, or a dot for an empty text.
 */
class BadgeRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /** null shows no text badge; "" shows a dot. */
    private var badgeText: String? = null
    private var badgeImage: Drawable? = null
    private var badgeTextSize = dp2px(10f)
    private var badgePadding = dp2px(4f)
    private var badgeOffX = 0f
    private var badgeOffY = 0f
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val badgeRect = RectF()

    init {
        setBadgeShowShadow(true)
    }

    fun dp2px(dp: Float): Float = dp * resources.displayMetrics.density

    fun setBadgeText(text: String?) {
        badgeText = text
        invalidate()
    }

    /** A number above 0 is shown; any other hides the badge. */
    fun setBadgeNumber(number: Int) {
        setBadgeText(if (number > 0) number.toString() else null)
    }

    /** 0 removes the image badge. */
    fun setBadgeImage(resId: Int) {
        badgeImage = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
        invalidate()
    }

    fun setBadgeShowShadow(show: Boolean) {
        if (show) {
            badgePaint.setShadowLayer(dp2px(1f), 0f, dp2px(1f), 0x33000000)
        } else {
            badgePaint.clearShadowLayer()
        }
        invalidate()
    }

    /** A pale badge draws its text dark, so the number reads on it. */
    fun setBadgeColorBackground(color: Int) {
        badgePaint.color = color
        textPaint.color = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
        invalidate()
    }

    fun setBadgeTextSize(size: Float) {
        badgeTextSize = size
        invalidate()
    }

    fun setBadgePadding(padding: Float) {
        badgePadding = padding
        invalidate()
    }

    fun setBadgeOffX(offX: Float) {
        badgeOffX = offX
        invalidate()
    }

    fun setBadgeOffY(offY: Float) {
        badgeOffY = offY
        invalidate()
    }

    /** Hides or shows the top drawable while keeping its space, e.g. under an animation. */
    fun setDrawableTopVisibility(visibility: Int) {
        compoundDrawables[1]?.alpha = if (visibility == View.VISIBLE) 255 else 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = badgeImage
        val text = badgeText
        if (image == null && text == null) return
        val contentWidth = width - paddingLeft - paddingRight
        val top = compoundDrawables[1]
        // The badge centre: the anchor's top-right corner, moved by the offsets.
        val anchorRight = if (top != null) {
            paddingLeft + (contentWidth + top.bounds.width()) / 2f
        } else {
            paddingLeft + (contentWidth + paint.measureText(getText().toString())) / 2f
        }
        val cx = scrollX + anchorRight + badgeOffX
        val cy = scrollY + paddingTop + badgeOffY
        if (image != null) {
            val w = image.intrinsicWidth
            val h = image.intrinsicHeight
            image.setBounds((cx - w / 2f).toInt(), (cy - h / 2f).toInt(), (cx + w / 2f).toInt(), (cy + h / 2f).toInt())
            image.draw(canvas)
            return
        }
        if (text!!.isEmpty()) {
            canvas.drawCircle(cx, cy, badgePadding, badgePaint)
            return
        }
        textPaint.textSize = badgeTextSize
        val height = badgeTextSize + badgePadding * 2
        val width = maxOf(height, textPaint.measureText(text) + badgePadding * 2)
        badgeRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2)
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint)
        val fm = textPaint.fontMetrics
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint)
    }
}
