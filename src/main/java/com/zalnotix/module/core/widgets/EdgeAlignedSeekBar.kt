/*
 * Draws a horizontal slider whose thumb center travels from thumbWidth/2 to width − thumbWidth/2,
 * so the thumb never overhangs the view. That span maps linearly onto minProgress..maxProgress.
 * Attributes are read in init before the paints are configured, then onDraw draws the track, the
 * filled progress and the thumb from the current progress. Touches go through onTouchEvent to
 * updateProgressAt, which turns an x position back into progress, stores it, redraws and notifies
 * the listener. The rtl flag mirrors both drawing and touch mapping and is recomputed on layout
 * and on direction changes.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to px with the system display metrics rather than this view's own resources.
 */
private fun dp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)

class EdgeAlignedSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Invoked only from updateProgressAt, so only touches notify it; assigning progress in code
    // does not.
    private var progressListener: ((Float) -> Unit)? = null

    // Raw progress value; written directly when reading attributes and while dragging
    private var currentProgress = 0f

    var progress: Float
        get() = currentProgress
        set(value) {
            // coerceIn requires minProgress ≤ maxProgress; out-of-range values are pinned to the
            // nearest end.
            currentProgress = value.coerceIn(minProgress, maxProgress)
            invalidate()
        }

    // Changing min or max does not re-clamp the stored progress; onDraw clamps the ratio it draws
    // instead.
    var minProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var maxProgress: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    private var trackHeight = dp(4)
    private var trackRadius = dp(4)
    private var thumbRadius = dp(12)
    private var thumbWidth = dp(24)
    private var thumbHeight = dp(24)
    private var thumbCornerRadius = dp(6)
    private var trackColor = Color.LTGRAY
    private var progressColor = Color.BLUE
    private var thumbColor = Color.WHITE
    private var thumbBorderColor = Color.GRAY
    private var thumbBorderWidth = dp(1)
    private val shadowColor = Color.argb(12, 13, 14, 15)
    private var divisionColor = Color.DKGRAY
    private var progressTextColor = Color.DKGRAY
    private var progressTextSize = dp(12)
    private var rtl = false

    private var thumbDrawable: Drawable? = null
    private var thumbBitmap: Bitmap? = null

    var divisions: List<Float> = listOf(75f, 100f, 150f)
        set(value) {
            field = value
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val thumbRect = RectF()
    private val thumbPath = Path()

    private var dragging = false

    init {
        // Must run before the paint setup below, which copies trackColor, progressColor and the
        // other color fields into the paints once.
        setupAttributes(attrs)

        // Initialize paints
        trackPaint.apply {
            style = Paint.Style.FILL
            color = trackColor
        }

        progressPaint.apply {
            style = Paint.Style.FILL
            color = progressColor
        }

        thumbPaint.apply {
            style = Paint.Style.FILL
            color = thumbColor
        }

        thumbBorderPaint.apply {
            style = Paint.Style.STROKE
            color = thumbBorderColor
            strokeWidth = thumbBorderWidth
        }

        shadowPaint.apply {
            style = Paint.Style.FILL
            color = shadowColor
        }


        // 初始化画笔
        val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = divisionColor
            strokeWidth = dp(1)  // 刻度线宽度
        }

        val tickTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = progressTextColor
            textSize = progressTextSize  // 数字大小
            textAlign = Paint.Align.CENTER
        }
        val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = progressColor
        }
        val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = trackColor
        }

        // A BitmapDrawable is used as it is; any other drawable is rendered once into a bitmap 1.1
        // × thumbWidth wide and thumbHeight tall, and onDraw then draws that bitmap in place of
        // the shape thumb.
        thumbDrawable?.let { drawable ->
            thumbBitmap = (drawable as? BitmapDrawable)?.bitmap ?: run {
                Bitmap.createBitmap(
                    (thumbWidth * 1.1f).toInt(), thumbHeight.toInt(), Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
        }
        // Set here so that a draw or touch before the first layout already uses the view's
        // direction.
        rtl = UiUtils.isRtlView(this)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.EdgeAlignedSeekBar)

            currentProgress = a.getFloat(R.styleable.EdgeAlignedSeekBar_progress, 0f)
            maxProgress = a.getFloat(R.styleable.EdgeAlignedSeekBar_maxProgress, 100f)
            minProgress = a.getFloat(R.styleable.EdgeAlignedSeekBar_minProgress, 0f)
            trackHeight = a.getDimension(R.styleable.EdgeAlignedSeekBar_trackHeight, trackHeight)
            trackRadius = a.getDimension(R.styleable.EdgeAlignedSeekBar_trackRadius, trackRadius)
            thumbRadius = a.getDimension(R.styleable.EdgeAlignedSeekBar_thumbRadius, thumbRadius)
            thumbWidth = a.getDimension(R.styleable.EdgeAlignedSeekBar_thumbWidth, thumbWidth)
            thumbHeight = a.getDimension(R.styleable.EdgeAlignedSeekBar_thumbHeight, thumbHeight)
            // A resource id of 0 means the attribute is absent, which leaves thumbDrawable null
            // and keeps the drawn shape thumb.
            a.getResourceId(R.styleable.EdgeAlignedSeekBar_thumbImage, 0).let { resId ->
                if (resId != 0) {
                    thumbDrawable = ResourcesCompat.getDrawable(resources, resId, context.theme)
                }
            }
            thumbCornerRadius = a.getDimension(R.styleable.EdgeAlignedSeekBar_thumbCornerRadius, thumbCornerRadius)
            thumbBorderWidth = a.getDimension(
                R.styleable.EdgeAlignedSeekBar_thumbBorderWidth, thumbBorderWidth
            )
            thumbBorderColor = a.getColor(
                R.styleable.EdgeAlignedSeekBar_thumbBorderColor, thumbBorderColor
            )
            trackColor = a.getColor(R.styleable.EdgeAlignedSeekBar_trackColor, trackColor)
            progressColor = a.getColor(R.styleable.EdgeAlignedSeekBar_progressColor, progressColor)
            thumbColor = a.getColor(R.styleable.EdgeAlignedSeekBar_thumbColor, thumbColor)

            divisionColor = a.getColor(
                R.styleable.EdgeAlignedSeekBar_divisionColor, divisionColor
            )
            progressTextColor =
                a.getColor(R.styleable.EdgeAlignedSeekBar_progressTextColor, progressTextColor)

            progressTextSize =
                a.getDimension(R.styleable.EdgeAlignedSeekBar_progressTextSize, progressTextSize)
            a.recycle()
        }
    }

    // Maps a touch x to progress over the span width − thumbWidth, inset by half a thumb. For
    // example, width 224 and thumbWidth 24 give maxWidth 200, and x = 62 yields position 50, ratio
    // 0.25 and progress 25 for 0..100. In RTL the distance is taken from the right edge, so the
    // same x gives 224 − 62 − 12 = 150, ratio 0.75 and progress 75. Clamping position keeps the
    // ratio within 0..1.
    fun updateProgressAt(x: Float) {
        val maxWidth = width.toFloat() - thumbWidth
        val position = if (rtl) {
            (width - x - thumbWidth / 2).coerceIn(0f, maxWidth)
        } else {
            (x - thumbWidth / 2).coerceIn(0f, maxWidth)
        }
        val ratio = position / maxWidth
        val newProgress = minProgress + ratio * (maxProgress - minProgress)
        // Skips the redraw and the listener when the value is unchanged, so repeated MOVE events
        // at the same spot stay quiet.
        if (newProgress != this.progress) {
            currentProgress = newProgress
            invalidate()
            progressListener?.invoke(this.progress)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw track background
        val centerY = height / 2f
        // The track spans the full width, so its rounded ends sit under the thumb at its extreme
        // positions.
        val trackTop = centerY - trackHeight / 2
        val trackBottom = centerY + trackHeight / 2
        canvas.drawRoundRect(
            0f, trackTop, width.toFloat(), trackBottom, trackRadius, trackRadius, trackPaint
        )

        val width = (this.width - thumbWidth)
        val clampedProgress = (progress - minProgress) / (maxProgress - minProgress)
        // Filled length in px along the span width − thumbWidth; the local width shadows the
        // view's width here, hence this.width below.
        val progressWidth = clampedProgress.coerceIn(0f, 1f) * width

        // Draw progress bar
        if (rtl) {
            // In RTL the fill runs from the thumb center to the right edge, and in LTR from the
            // left edge to the thumb center. For example, progress 50 in the 224-px case ends at
            // 12 + 100 = 112.
            canvas.drawRoundRect(
                this.width - progressWidth - thumbWidth / 2,
                trackTop,
                this.width.toFloat(),
                trackBottom,
                trackRadius,
                trackRadius,
                progressPaint
            )
        } else {
            canvas.drawRoundRect(
                0f,
                trackTop,
                progressWidth + thumbWidth / 2,
                trackBottom,
                trackRadius,
                trackRadius,
                progressPaint
            )
        }



        // Draw thumb
        val centerYThumb = height / 2f
        val totalWidth = this.width - thumbWidth
        val progressRatio = (progress - minProgress) / (maxProgress - minProgress)
        val clampedRatio = progressRatio.coerceIn(0f, 1f)
        // thumbLeft holds the thumb's center x, not its left edge; using the same ratio math as
        // the fill keeps the thumb and the fill end aligned.
        val thumbLeft = if (rtl) {
            this.width - thumbWidth / 2 - clampedRatio * totalWidth
        } else {
            thumbWidth / 2 + clampedRatio * totalWidth
        }
        thumbRect.set(
            thumbLeft - thumbWidth / 2,
            centerYThumb - thumbHeight / 2,
            thumbLeft + thumbWidth / 2,
            centerYThumb + thumbHeight / 2
        )

        thumbPath.reset()
        thumbPath.addRoundRect(
            thumbRect, thumbRadius.toFloat(), thumbRadius.toFloat(), Path.Direction.CW
        )

        if (thumbBitmap != null) {
            // The bitmap is centered on the thumb center and shifted 8 px down.
            canvas.drawBitmap(
                thumbBitmap!!,
                thumbLeft - thumbBitmap!!.width / 2,
                centerYThumb - thumbBitmap!!.height / 2 + 8,
                thumbPaint
            )
        } else {
            // Draw order is shadow, then fill, then border stroke, so the border sits on top; the
            // shadow layer is set on shadowPaint each frame with an 8 px downward offset.
            shadowPaint.setShadowLayer(4f, 0f, 8f, shadowColor)
            canvas.drawRoundRect(thumbRect, thumbRadius.toFloat(), thumbRadius.toFloat(), shadowPaint)
            thumbPaint.clearShadowLayer()
            canvas.drawRoundRect(
                thumbRect, thumbRadius.toFloat(), thumbRadius.toFloat(), thumbPaint
            )
            canvas.drawRoundRect(
                thumbRect, thumbRadius.toFloat(), thumbRadius.toFloat(), thumbBorderPaint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-reads the layout direction on every layout, which also replaces any value set through
        // setRtlLayout.
        rtl = UiUtils.isRtlView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for room for the thumb plus 100 px of travel, and for a height of thumb, track,
        // text size and 20 dp; resolveSize lets the parent's constraints win.
        val desiredWidth = (thumbWidth + 100).toInt()
        val desiredHeight = (thumbHeight + trackHeight + progressTextSize + dp(20)).toInt()

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        rtl = UiUtils.isRtlView(this)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = if (rtl) event.x else event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchY = event.y

                // The grab area reaches four thumb widths left and right and four thumb heights up
                // and down from the thumb, so a press near the thumb starts a drag without moving
                // it.
                val offset = 4 * thumbRect.width()
                val verticalOffset = 4 * thumbRect.height()
                val expandedRect = RectF(
                    thumbRect.left - offset,
                    thumbRect.top - verticalOffset,
                    thumbRect.right + offset,
                    thumbRect.bottom + verticalOffset
                )

                if (expandedRect.contains(x, touchY)) {
                    dragging = true
                    // Stops the parent, such as a scrolling container, from intercepting the
                    // following MOVE events while dragging.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }


                // 判断是否在提示条（track）上
                val centerY = height / 2f
                val trackTouchArea = trackHeight * 2  // 允许的触控区域（可调）

                // A press within ±2 × trackHeight of the center line, anywhere across the width,
                // jumps the thumb to that x before dragging starts.
                val withinTrackY = event.y in (centerY - trackTouchArea)..(centerY + trackTouchArea)
                val withinTrackX = x in 0f..(width.toFloat())

                if (withinTrackX && withinTrackY) {
                    updateProgressAt(x)
                    dragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // MOVE is handled only after a DOWN accepted the gesture; otherwise it falls
                // through to return false.
                if (dragging) {
                    updateProgressAt(x)
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Ends the drag and lets the parent intercept again; UP does not change
                    // progress by itself.
                    dragging = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }

            else -> return super.onTouchEvent(event)
        }
        // Returning false for an unaccepted DOWN means the view gets no further events of that
        // gesture.
        return false
    }

    fun setOnProgressChangeListener(listener: ((Float) -> Unit)?) {
        progressListener = listener
    }

    // Overrides the detected direction only until the next onLayout or onRtlPropertiesChanged
    // recomputes it.
    fun setRtlLayout(rtl: Boolean) {
        this.rtl = rtl
        invalidate()
    }

    fun setThumbCornerRadius(radius: Float) {
        thumbCornerRadius = radius
        invalidate()
    }
}
