/*
 * Draws up to four vertical wheels, a date column near the start edge and three time columns
 * packed from the end edge, as rows on a tilted cylinder, and turns drags, flings and taps into
 * one selected row per column. Each Column keeps its items, a selected index and a pixel scroll
 * offset, and getCurrentPosition combines them into a fractional row position that drawing,
 * snapping and flinging all use. Callers fill columns through setColumnData; computeLayout derives
 * column centers and touch boundaries once and caches them for onDraw and getItemIndexAt until
 * items, size or layout direction change. Drags move the offset directly, flings run an
 * OverScroller stepped by scrollRunnable, and settling after a drag, fling or tap goes through
 * animateToIndex, whose end action clears the offset and passes the chosen string to that column's
 * listener.
 */
package com.zalnotix.module.base.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import app.util.ViewUtils.dimenToPixelSize
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class DateTimeWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Slot 0 of selectionListeners belongs to column 0, and the next three setters fill slots 1 to
     * 3 in the same way; a listener is called from AnimationEndAction when an animation to a row
     * finishes without being cancelled.
     */
    fun setOnDateSelectedListener(listener: ((String) -> Unit)?) { selectionListeners[0] = listener }
    fun setOnHourSelectedListener(listener: ((String) -> Unit)?) { selectionListeners[1] = listener }
    fun setOnMinuteSelectedListener(listener: ((String) -> Unit)?) { selectionListeners[2] = listener }
    fun setOnSecondSelectedListener(listener: ((String) -> Unit)?) { selectionListeners[3] = listener }

    /**
     * One wheel. Its state is read and written both by the view's touch handling and by the
     * animation helper classes, so it is an inner class with public fields.
     */
    inner class Column {
        /**
         * An empty list hides the column: it is skipped in layout and drawing and cannot be picked
         * by touch.
         */
        var items: List<String> = emptyList()
        var selectedIndex: Int = DEFAULT_INDEX
        /**
         * Pixel shift of the selected row from the center. Positive values move content down so
         * lower indices come into view; it can pass a full row only at the ends, as overscroll.
         */
        var scrollOffset: Float = 0f
        /**
         * Widest item measured at the selected text size, never below 1, so layout widths are
         * always positive.
         */
        var maxTextWidth: Float = 1f
        /**
         * Marks a fling still waiting to be snapped; scrollRunnable clears it and starts the snap
         * once the scroller stops.
         */
        var flinging: Boolean = false
        var animator: ValueAnimator? = null
        /**
         * A friction 1.7 times the platform default makes flings stop sooner.
         */
        val scroller = OverScroller(context).apply {
            setFriction(ViewConfiguration.getScrollFriction() * SCROLL_FRICTION_MULTIPLIER)
        }
        /**
         * Fractional row at the center. For example, selectedIndex 5 with scrollOffset 26 and
         * itemHeight 52 gives 5 - 0.5 = 4.5.
         */
        fun getCurrentPosition(): Float = selectedIndex - scrollOffset / itemHeight
        /**
         * Cancelling the animator makes its AnimationListenerAdapter skip the end action, so no
         * listener fires. Clearing flinging keeps scrollRunnable from snapping a fling that was
         * stopped.
         */
        fun cancelAnimation() {
            animator?.cancel()
            animator = null
            if (!scroller.isFinished) scroller.forceFinished(true)
            flinging = false
        }
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val camera = Camera()
    private val matrix = Matrix()
    private val selectedRect = RectF()
    private val contentRect = RectF()
    private val clipPath = Path()

    /**
     * Exactly four columns; index 0 is laid out as the date column and indices 1 to 3 follow
     * ColumnOrder.
     */
    private val columns = ArrayList<Column>(4).apply {
        repeat(4) { add(Column()) }
    }

    /**
     * Cached result of computeLayout. It is set to null whenever items, size or layout direction
     * change, so the next call rebuilds it.
     */
    private var layoutCache: ColumnLayout? = null
    /**
     * Column under the current gesture, or -1 when no gesture is in progress or no column was
     * found.
     */
    private var activeColumn = -1
    private var activePointerId = -1
    private var downTouchY = 0f
    private var lastTouchY = 0f
    /**
     * Becomes true once the finger has moved more than touchSlop from downTouchY; after that, a
     * release counts as a drag rather than a tap.
     */
    private var hasMoved = false
    private var velocityTracker: VelocityTracker? = null

    private var columnMarginStart = dimenToPixelSize(R.dimen.base36dp)
    private var columnMarginEnd = dimenToPixelSize(R.dimen.base47dp)
    private val startPadding = dimenToPixelSize(R.dimen.base36dp)
    private var hourMinuteGap = dimenToPixelSize(R.dimen.base36dp)
    private var contentTopMargin = dimenToPixelSize(R.dimen.base8dp)
    private var contentBottomMargin = dimenToPixelSize(R.dimen.base8dp)
    private var maskInset = dimenToPixelSize(R.dimen.base1dp)

    private var selectedBgHorizontalInset = dimenToPixelSize(R.dimen.base16dp)
    private var selectedBgRadius = dimenToPixelSize(R.dimen.base10dp).toFloat()
    private var selectedBgColor = ContextCompat.getColor(context, R.color.ct_bg_card)
    private var selectedTextColor = ContextCompat.getColor(context, R.color.ct_text_h1)
    private var unselectedTextColor = ContextCompat.getColor(context, R.color.ct_text_h3)

    /**
     * Indexed by column index, and invoked by AnimationEndAction with the string of the row that
     * was settled on.
     */
    val selectionListeners = arrayOfNulls<((String) -> Unit)?>(4)

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    private var itemHeight = dimenToPixelSize(R.dimen.base52dp).toFloat()
    private var selectedTextSize = dimenToPixelSize(R.dimen.base19dp).toFloat()
    private var unselectedTextSize = dimenToPixelSize(R.dimen.base18dp).toFloat()
    private var maskRadius = dimenToPixelSize(R.dimen.base8dp).toFloat()

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        minFlingVelocity = config.scaledMinimumFlingVelocity
        maxFlingVelocity = config.scaledMaximumFlingVelocity

        // XML attributes override the resource defaults above. recycle must come last, because the
        // typed array cannot be read after it.
        context.obtainStyledAttributes(attrs, R.styleable.DateTimeWheelPickerView, 0, 0).apply {
            columnMarginStart = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwColumnOuterMarginStart, columnMarginStart)
            columnMarginEnd = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwColumnOuterMarginEnd, columnMarginEnd)
            hourMinuteGap = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwHourMinuteGap, hourMinuteGap)
            contentTopMargin = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwContentTopMargin, contentTopMargin)
            contentBottomMargin = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwContentBottomMargin, contentBottomMargin)

            itemHeight = getDimension(R.styleable.DateTimeWheelPickerView_dtwItemHeight, itemHeight)
            selectedTextSize = getDimension(R.styleable.DateTimeWheelPickerView_dtwSelectedTextSize, selectedTextSize)
            unselectedTextSize = getDimension(R.styleable.DateTimeWheelPickerView_dtwUnselectedTextSize, unselectedTextSize)

            maskInset = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwMaskInset, maskInset)

            selectedBgColor = getColor(R.styleable.DateTimeWheelPickerView_dtwSelectedBgColor, selectedBgColor)
            selectedBgRadius = getDimension(R.styleable.DateTimeWheelPickerView_dtwSelectedBgRadius, selectedBgRadius)
            selectedBgHorizontalInset = getDimensionPixelSize(R.styleable.DateTimeWheelPickerView_dtwSelectedBgHorizontalInset, selectedBgHorizontalInset)
            maskRadius = getDimension(R.styleable.DateTimeWheelPickerView_dtwMaskRadius, maskRadius)
            selectedTextColor = getColor(R.styleable.DateTimeWheelPickerView_dtwSelectedTextColor, selectedTextColor)
            unselectedTextColor = getColor(R.styleable.DateTimeWheelPickerView_dtwUnselectedTextColor, unselectedTextColor)
            recycle()
        }
    }

    /**
     * Middle of the band between the top and bottom margins. For example, height 300 with margins
     * 8 and 8 gives 8 + 284 / 2 = 150.
     */
    fun getContentCenterY(): Float = contentTopMargin + (height - contentTopMargin - contentBottomMargin) / 2f

    /**
     * Maps a horizontal touch position to a column index, or returns -1 when no column is visible.
     */
    fun getItemIndexAt(x: Float): Int {
        val layout = computeLayout()
        val order = layout.order
        // Touch areas are split by the boundaries between neighbouring columns; past the last one belongs to the last column.
        val index = if (order.isEmpty()) {
            -1
        } else {
            // The boundaries are non-decreasing, so the first one to the right of x tells which
            // slot of order the touch falls in.
            val boundaryIndex = layout.boundaries.indexOfFirst { x < it }
            if (boundaryIndex < 0) order.last() else order[boundaryIndex]
        }
        if (index == -1) return -1

        if (columns[index].items.isNotEmpty()) {
            return index
        }

        // If the chosen column has no items, the visible column whose center is nearest to x is
        // used instead.
        return layout.order.minByOrNull { abs(layout.centers[it] - x) } ?: -1
    }

    // The date column is anchored at the start edge, the time columns are packed from the end edge.
    fun computeLayout(): ColumnLayout {
        // The cached layout depends on width, layout direction and each column's items and
        // maxTextWidth, and every setter of these clears the cache.
        layoutCache?.let { return it }

        val visible = columns.indices.filter { columns[it].items.isNotEmpty() }.toIntArray()
        val spaces = floatArrayOf(
            columns[0].maxTextWidth,
            columns[1].maxTextWidth,
            columns[2].maxTextWidth,
            columns[3].maxTextWidth
        )

        val rtl = isRtlView(this)
        // When the seconds column is shown, the outermost time column sits startPadding from the
        // end edge; otherwise it sits columnMarginEnd from it.
        val endMargin = if (3 in visible) startPadding else columnMarginEnd
        val centers = FloatArray(4)
        val visibleSet = visible.toSet()

        if (0 in visibleSet) {
            // In LTR, with margin 36 and a date width of 200, the date center is 36 + 100 = 136;
            // in RTL it is mirrored from the right edge.
            val spaceDate = spaces.getOrNull(0)?.takeUnless { it < 1f } ?: 1f
            centers[0] = if (rtl) width - columnMarginStart - spaceDate / 2f
            else columnMarginStart + spaceDate / 2f
        }

        var previousCenter = -1
        var placedCount = 0
        // Time columns are placed from the end edge inward. The first one placed touches
        // endMargin, and each later one sits a gap away from the one placed before it.
        ColumnOrder.order.filter { it in visibleSet }.asReversed().forEach { index ->
            val spaceWidth = spaces.getOrNull(index)?.takeUnless { it < 1f } ?: 1f

            centers[index] = when (placedCount++) {
                // LTR, width 1000, endMargin 47, minute width 40 with no seconds column: minute
                // center = 1000 - 47 - 20 = 933.
                0 -> if (rtl) endMargin + spaceWidth / 2f else width - endMargin - spaceWidth / 2f
                else -> {
                    val prevSpaceWidth = spaces.getOrNull(previousCenter)?.takeUnless { it < 1f } ?: 1f
                    if (rtl) {
                        centers[previousCenter] + prevSpaceWidth / 2f + hourMinuteGap + spaceWidth / 2f
                    } else {
                        // Continuing the example, an hour width of 40 and a gap of 36 give 933 -
                        // 20 - 36 - 20 = 857.
                        centers[previousCenter] - prevSpaceWidth / 2f - hourMinuteGap - spaceWidth / 2f
                    }
                }
            }
            previousCenter = index
        }

        // Sorting by center gives the on-screen left-to-right order in both directions, which
        // getItemIndexAt needs.
        val sortedOrder = visible.copyOf().sortedBy { centers[it] }.toIntArray()

        val boundaries = FloatArray((sortedOrder.size - 1).coerceAtLeast(0))
        for (i in 0 until sortedOrder.size - 1) {
            val currentIdx = sortedOrder[i]
            val nextIdx = sortedOrder[i + 1]

            val currentWidth = spaces.getOrNull(currentIdx)?.takeUnless { it < 1f } ?: 1f
            val nextWidth = spaces.getOrNull(nextIdx)?.takeUnless { it < 1f } ?: 1f

            // Midway between the right edge of one column and the left edge of the next. With the
            // date at 136 (width 200) and the hour at 857 (width 40): (236 + 837) / 2 = 536.5.
            val midPoint = (centers[currentIdx] + currentWidth / 2f + centers[nextIdx] - nextWidth / 2f) / 2f

            // Each boundary is clamped to be at least the previous one and at most the width, so
            // the array stays sorted for indexOfFirst.
            val minVal = boundaries.getOrNull(i - 1) ?: 0f
            boundaries[i] = midPoint.coerceIn(minVal, width.toFloat())
        }

        return ColumnLayout(centers, sortedOrder, boundaries).also { layoutCache = it }
    }

    /**
     * Animates a column from its current fractional position to targetIndex; when isUserAction is
     * true, each row crossed on the way produces a haptic tick.
     */
    fun animateToIndex(columnIndex: Int, targetIndex: Int, isUserAction: Boolean) {
        val column = columns[columnIndex]
        if (column.items.isEmpty()) return

        // The start position is read before cancelAnimation, so an animation that interrupts
        // another carries on from where the wheel is now instead of jumping.
        val startPosition = column.getCurrentPosition()
        column.cancelAnimation()

        ValueAnimator.ofFloat(startPosition, targetIndex.toFloat()).apply {
            duration = 180
            interpolator = DecelerateInterpolator()
            // The update listener converts each animated position back into selectedIndex and
            // scrollOffset; the end listener settles the column and notifies it only if the
            // animation was not cancelled.
            addUpdateListener(AnimationUpdateListener(this@DateTimeWheelPickerView, column, isUserAction))
            addListener(AnimationListenerAdapter(
                AnimationEndAction(this@DateTimeWheelPickerView, column, targetIndex, isUserAction, columnIndex)
            ))
            start()
        }.also { column.animator = it }
    }

    /**
     * Replaces a column's items and selects selectedValue, or index 0 if that value is not in the
     * list. An empty list hides the column.
     */
    fun setColumnData(columnIndex: Int, values: List<String>, selectedValue: String, notifyListener: Boolean) {
        val column = columns[columnIndex]
        if (values.isEmpty()) {
            column.items = emptyList()
            column.selectedIndex = DEFAULT_INDEX
            column.scrollOffset = 0f
            column.maxTextWidth = 1f
            column.cancelAnimation()
            layoutCache = null
            invalidate()
            return
        }

        val previousSelectedValue = column.items.getOrNull(column.selectedIndex)
        // Keeps the wheel on the same value when it is still present. For example, old [a,b,c]
        // with c selected and new [b,c,d] gives previousIndex 1; otherwise the old index is
        // clamped into the new range.
        val previousIndex = previousSelectedValue?.let(values::indexOf)?.takeIf { it >= 0 } ?: column.selectedIndex.coerceIn(DEFAULT_INDEX, values.lastIndex)
        val targetIndex = values.indexOf(selectedValue).takeIf { it >= 0 } ?: DEFAULT_INDEX

        column.items = values
        // Measuring sets textPaint to the selected size as a side effect; onDraw sets the size
        // again for every row it draws.
        column.maxTextWidth = values.maxOfOrNull { value ->
            textPaint.apply { textSize = selectedTextSize }.measureText(value)
        }.let { if (it == null || it < 1f) 1f else it }

        column.selectedIndex = previousIndex
        column.scrollOffset = 0f
        column.cancelAnimation()
        layoutCache = null

        // With notifyListener, a change of row animates and then calls the listener with
        // isUserAction false, which means no haptics. Without it, or when the row does not change,
        // the column jumps directly and no listener is called.
        if (notifyListener && previousIndex != targetIndex) {
            animateToIndex(columnIndex, targetIndex, false)
        } else {
            column.selectedIndex = targetIndex
            invalidate()
        }
    }

    /**
     * Splits a fractional row position into selectedIndex and a pixel scrollOffset, keeping any
     * overscroll past either end as offset.
     */
    fun setColumnOffset(column: Column, position: Float, isUserAction: Boolean) {
        when {
            position < 0f -> {
                setColumnIndex(column, DEFAULT_INDEX, isUserAction)
                // Past the top: position -0.4 with itemHeight 52 gives index 0 and offset 20.8,
                // which draws the first row pulled down.
                column.scrollOffset = -position * itemHeight
            }
            position > column.items.lastIndex -> {
                setColumnIndex(column, column.items.lastIndex, isUserAction)
                // Past the end: a last index of 9 and position 9.5 gives offset -26.
                column.scrollOffset = (column.items.lastIndex - position) * itemHeight
            }
            else -> {
                val nearestIndex = position.roundToInt().coerceIn(DEFAULT_INDEX, column.items.lastIndex)
                setColumnIndex(column, nearestIndex, isUserAction)
                // In range: position 3.3 rounds to 3, and the offset becomes (3 - 3.3) * 52 =
                // -15.6.
                column.scrollOffset = (column.selectedIndex - position) * itemHeight
            }
        }
    }

    /**
     * Returns true only if the index actually changed; a haptic tick is produced only on a change
     * and only when notifyListener is true.
     */
    fun setColumnIndex(column: Column, index: Int, notifyListener: Boolean): Boolean {
        if (column.selectedIndex == index) return false
        column.selectedIndex = index
        if (notifyListener) ViewCompat.performHapticFeedback(this, HapticFeedbackConstants.CLOCK_TICK)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = getContentCenterY()

        // Highlight band of one row height, centered on the content center and inset from both
        // sides.
        selectedRect.set(
            selectedBgHorizontalInset.toFloat(),
            centerY - itemHeight / 2f,
            (width - selectedBgHorizontalInset).toFloat(),
            centerY + itemHeight / 2f
        )

        backgroundPaint.apply {
            shader = null
            color = selectedBgColor
        }
        // The band is drawn first so that rows and fades are painted over it.
        canvas.drawRoundRect(selectedRect, selectedBgRadius, selectedBgRadius, backgroundPaint)

        val drawCenterY = getContentCenterY()
        // Cylinder radius: with itemHeight 52 it is 91 px.
        val radius = itemHeight * WHEEL_3D_RADIUS_FACTOR

        val currentLayout = computeLayout()
        columns.forEachIndexed { columnIndex, column ->
            if (column.items.isEmpty()) return@forEachIndexed

            (-2..2).forEach { offset ->
                val itemIndex = column.selectedIndex + offset
                if (itemIndex !in column.items.indices) return@forEach

                // Rows lie on a cylinder: each row step turns the angle, rows past a quarter turn are hidden.
                val angle = (offset + column.scrollOffset / itemHeight) * WHEEL_3D_ANGLE_MULTIPLIER
                // The cutoff is at |offset + fraction| of about 2.31 rows. Offset 2 at rest gives
                // an angle of 1.36 and stays visible, while offset 2 with half a row of scroll
                // gives 1.7 and is skipped.
                if (angle.absoluteValue >= PI / 2f) return@forEach

                // Offset 1 at rest: angle 0.68, sine 0.629, so with radius 91 the row sits about
                // 57 px below the center.
                val projectedY = drawCenterY + radius * sin(angle.toDouble()).toFloat()
                val cosA = cos(angle.toDouble()).toFloat().coerceIn(0f, 1f)

                // The size shrinks with the angle's cosine, from selectedTextSize at the center to
                // about 78 percent of the way from the unselected to the selected size one row
                // away.
                textPaint.textSize = (selectedTextSize - unselectedTextSize) * cosA + unselectedTextSize

                // Only rows within one row of the center pick up any of the selected color; every
                // row farther away uses the unselected color exactly.
                val centerCloseness = 1f - (offset + column.scrollOffset / itemHeight).absoluteValue.coerceIn(0f, 1f)
                val mixAlpha = centerCloseness.coerceIn(0f, 1f)
                val oneMinusAlpha = 1f - mixAlpha

                // Each ARGB channel is blended linearly between the two colors by mixAlpha.
                val uAlpha = (unselectedTextColor ushr 24)
                val sAlpha = (selectedTextColor ushr 24)
                val alpha = (uAlpha * oneMinusAlpha + sAlpha * mixAlpha).roundToInt()
                val red = ((unselectedTextColor shr 16 and 0xff) * oneMinusAlpha + (selectedTextColor shr 16 and 0xff) * mixAlpha).roundToInt()
                val green = ((unselectedTextColor shr 8 and 0xff) * oneMinusAlpha + (selectedTextColor shr 8 and 0xff) * mixAlpha).roundToInt()
                val blue = ((unselectedTextColor and 0xff) * oneMinusAlpha + (selectedTextColor and 0xff) * mixAlpha).roundToInt()

                textPaint.color = (alpha shl 24) or (red shl 16) or (green shl 8) or blue
                textPaint.alpha = alpha

                // Moves the baseline so that the text's vertical middle falls on projectedY.
                val baseline = projectedY - (textPaint.descent() + textPaint.ascent()) / 2f
                val text = column.items[itemIndex]
                val columnAnchor = currentLayout.centers[columnIndex]

                // Tilts the text about the X axis by the row's angle, pivoting at the row's own
                // anchor point, so rows above and below the center lean away in perspective.
                matrix.apply {
                    reset()
                    camera.save()
                    // The camera depth is multiplied by the display density.
                    camera.setLocation(0f, 0f, -resources.displayMetrics.density * WHEEL_3D_CAMERA_DEPTH_DP)
                    camera.rotateX(Math.toDegrees(angle.toDouble()).toFloat())
                    camera.getMatrix(this)
                    camera.restore()
                    preTranslate(-columnAnchor, -projectedY)
                    postTranslate(columnAnchor, projectedY)
                }

                // Restoring in finally keeps the tilt of one row from leaking into the next row or
                // into the masks.
                val saveCount = canvas.save()
                canvas.concat(matrix)
                try {
                    canvas.drawText(text, columnAnchor, baseline, textPaint)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            }
        }

        textPaint.alpha = 0xff

        val maskCenterY = getContentCenterY()
        val maskHalf = itemHeight / 2f
        // The fades cover everything above and below the highlighted row, from the inset edges up
        // to the row band.
        val topFadeBottom = maskCenterY - maskHalf
        val bottomFadeTop = maskCenterY + maskHalf
        val maskLeft = maskInset.toFloat()
        val maskRight = (width - maskInset).toFloat()
        val maskTop = maskInset.toFloat()
        val maskBottom = (height - maskInset).toFloat()
        val maskFillColor = context.getColor(R.color.ct_bg_pop)

        val clipSave = canvas.save()
        // clipPath is the rounded rectangle built in onSizeChanged, so the fades follow the
        // rounded corners.
        canvas.clipPath(clipPath)
        try {
            backgroundPaint.apply {
                // Alpha goes 132 at the top edge, 36 at 45 percent, and 0 at the band, so rows far
                // from the center are dimmed most.
                shader = LinearGradient(
                    0f,
                    maskTop,
                    0f,
                    topFadeBottom,
                    intArrayOf(withAlpha(maskFillColor, 132), withAlpha(maskFillColor, 36), withAlpha(maskFillColor, 0)),
                    floatArrayOf(0f, 0.45f, 1f),
                    Shader.TileMode.CLAMP
                )
                alpha = 0xff
            }
            canvas.drawRect(maskLeft, maskTop, maskRight, topFadeBottom, backgroundPaint)

            // Mirror of the top fade, with its middle stop at 55 percent, measured from the band
            // downward.
            backgroundPaint.shader = LinearGradient(
                0f,
                bottomFadeTop,
                0f,
                maskBottom,
                intArrayOf(withAlpha(maskFillColor, 0), withAlpha(maskFillColor, 36), withAlpha(maskFillColor, 132)),
                floatArrayOf(0f, 0.55f, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(maskLeft, bottomFadeTop, maskRight, maskBottom, backgroundPaint)
        } finally {
            canvas.restoreToCount(clipSave)
        }

        // Removing the shader leaves backgroundPaint as a plain color paint for the highlight band
        // in the next frame.
        backgroundPaint.shader = null
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Column centers mirror in RTL, so the cached layout is dropped.
        layoutCache = null
    }

    /**
     * A new size changes column centers and the clip shape, so both are rebuilt here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutCache = null

        val radius = maskRadius
        contentRect.set(maskInset.toFloat(), maskInset.toFloat(), (w - maskInset).toFloat(), (h - maskInset).toFloat())
        clipPath.reset()
        // For a zero or negative content area the path stays empty.
        if (w > 0 && h > 0 && contentRect.width() > 0f && contentRect.height() > 0f) {
            clipPath.addRoundRect(contentRect, radius, radius, Path.Direction.CW)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With every column empty, the view does not consume touches, so they pass to views behind
        // it.
        if (columns.none { it.items.isNotEmpty() }) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking over the vertical drag until the gesture
                // ends.
                parent?.requestDisallowInterceptTouchEvent(true)
                activeColumn = getItemIndexAt(event.x)
                activePointerId = event.getPointerId(0)
                downTouchY = event.getY(0)
                lastTouchY = downTouchY
                hasMoved = false
                velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                // Only the touched column is stopped; other columns keep flinging or animating.
                columns.getOrNull(activeColumn)?.cancelAnimation()
            }

            // A new finger takes over the gesture and can switch it to the column under that
            // finger.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = event.actionIndex
                activePointerId = event.getPointerId(pointerIndex)
                activeColumn = getItemIndexAt(event.getX(pointerIndex))
                downTouchY = event.getY(pointerIndex)
                lastTouchY = downTouchY
                hasMoved = false
                velocityTracker?.clear()
                velocityTracker?.addMovement(event)
                columns.getOrNull(activeColumn)?.cancelAnimation()
            }

            MotionEvent.ACTION_MOVE -> {
                // If the tracked pointer is not in this event, the move is ignored but still
                // consumed.
                val pointerIndex = event.findPointerIndex(activePointerId).also { if (it < 0) return true }
                val column = columns.getOrNull(activeColumn) ?: return true

                velocityTracker?.addMovement(event)
                val currentY = event.getY(pointerIndex)
                var distanceY = currentY - lastTouchY
                lastTouchY = currentY

                // hasMoved uses the total distance from downTouchY, while scrolling uses the step
                // from lastTouchY.
                if ((currentY - downTouchY).absoluteValue > touchSlop) hasMoved = true
                if (column.items.isEmpty()) return true

                val isAtTop = column.selectedIndex == DEFAULT_INDEX && column.scrollOffset >= 0f && distanceY > 0f
                val isAtBottom = column.selectedIndex == column.items.lastIndex && column.scrollOffset <= 0f && distanceY < 0f

                // Dragging past either end is resisted more the further it goes.
                if (isAtTop || isAtBottom) {
                    // Damping grows with the overscroll already present: at half a row of
                    // overscroll the factor is 0.46 / 1.5, about 0.31, so a 10 px move adds about
                    // 3 px.
                    distanceY *= EDGE_DAMPING / (1f + column.scrollOffset.absoluteValue / itemHeight)
                }

                column.scrollOffset += distanceY
                // Whole rows are carried from the offset into selectedIndex, with a haptic tick
                // for each. At index 0 the offset can keep growing, damped, as overscroll.
                while (column.scrollOffset >= itemHeight && column.selectedIndex > DEFAULT_INDEX) {
                    setColumnIndex(column, column.selectedIndex - 1, true)
                    column.scrollOffset -= itemHeight
                }
                // Same carry toward higher indices, stopping at the last index.
                while (column.scrollOffset <= -itemHeight && column.selectedIndex < column.items.lastIndex) {
                    setColumnIndex(column, column.selectedIndex + 1, true)
                    column.scrollOffset += itemHeight
                }
                invalidate()
            }

            // Only matters when the lifted finger is the tracked one; the gesture then passes to
            // the other of the first two pointers.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                if (event.getPointerId(pointerIndex) != activePointerId) return true

                val nextPointerIndex = if (pointerIndex == 0) 1 else 0
                if (nextPointerIndex >= event.pointerCount) return true

                activePointerId = event.getPointerId(nextPointerIndex)
                activeColumn = getItemIndexAt(event.getX(nextPointerIndex))
                downTouchY = event.getY(nextPointerIndex)
                lastTouchY = downTouchY
                hasMoved = false
                velocityTracker?.clear()
                velocityTracker?.addMovement(event)
            }

            // ACTION_CANCEL ends the gesture like ACTION_UP, but can never count as a tap.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                // Velocity in pixels per second, clamped to the platform maximum.
                velocityTracker?.computeCurrentVelocity(1000)

                val velocityY = (velocityTracker?.getYVelocity(activePointerId) ?: 0f)
                    .coerceIn(-maxFlingVelocity.toFloat(), maxFlingVelocity.toFloat())

                velocityTracker?.recycle()
                velocityTracker = null

                val releasePointerIndex = event.findPointerIndex(activePointerId).takeIf { it >= 0 }
                val releaseY = releasePointerIndex?.let(event::getY) ?: event.y
                val releaseColumn = activeColumn
                val column = columns.getOrNull(releaseColumn)

                // Gesture state is cleared before the release is handled, so the next ACTION_DOWN
                // starts fresh.
                activePointerId = -1
                activeColumn = -1
                parent?.requestDisallowInterceptTouchEvent(false)

                when {
                    column == null || releaseColumn == -1 -> Unit
                    hasMoved && column.items.isNotEmpty() -> {
                        if (velocityY.absoluteValue > minFlingVelocity) {
                            // The scroller works in row position times itemHeight, with a range
                            // from 0 to the last index. Its velocity is negated because dragging
                            // down lowers the position, and it is scaled by 0.7.
                            val startY = (column.getCurrentPosition() * itemHeight).roundToInt()
                            val maxY = (column.items.lastIndex * itemHeight).roundToInt()
                            column.flinging = true
                            // The overscroll allowance is 1.85 rows, about 96 px when itemHeight
                            // is 52.
                            column.scroller.fling(0, startY, 0, -(velocityY * FLING_VELOCITY_MULTIPLIER).roundToInt(), 0, 0, 0, maxY, 0, (itemHeight * FLING_OVERSCROLL_MULTIPLIER).roundToInt())
                            postOnAnimation(scrollRunnable)
                        } else {
                            // A slow release snaps to the nearest row from the current fractional
                            // position.
                            animateToIndex(releaseColumn, column.getCurrentPosition().roundToInt().coerceIn(DEFAULT_INDEX, column.items.lastIndex), true)
                        }
                    }

                    !hasMoved && event.actionMasked == MotionEvent.ACTION_UP && column.items.isNotEmpty() -> {
                        // A tap selects the row under the finger by inverting the cylinder projection.
                        val itemRadius = itemHeight * WHEEL_3D_RADIUS_FACTOR
                        // Inverts the projection used in onDraw: a tap 57 px below the center with
                        // radius 91 gives asin(0.626) = 0.677 and 0.677 / 0.68 ≈ 1, so the next
                        // row is chosen. Taps beyond the radius clamp to ±1, which means two rows.
                        val clampedDelta = ((releaseY - getContentCenterY()) / itemRadius).coerceIn(-1f, 1f)
                        val clickAngle = asin(clampedDelta)
                        val relativeOffset = (clickAngle / (WHEEL_3D_ANGLE_MULTIPLIER) - column.scrollOffset / itemHeight).roundToInt()
                        val targetIdx = (column.selectedIndex + relativeOffset).coerceIn(DEFAULT_INDEX, column.items.lastIndex)
                        animateToIndex(releaseColumn, targetIdx, true)
                    }
                }
            }

            else -> return super.onTouchEvent(event)
        }
        // Every handled action consumes the event so the gesture stays with this view.
        return true
    }

    /**
     * Steps all flinging columns once per animation frame and keeps reposting itself while any
     * scroller is still running.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            var stillFlinging = false
            columns.forEachIndexed { columnIndex, column ->
                if (column.scroller.computeScrollOffset()) {
                    stillFlinging = true
                    // The scroller's Y divided by itemHeight is the fractional row position, which
                    // setColumnOffset splits into an index and an offset with haptic ticks.
                    setColumnOffset(column, column.scroller.currY / itemHeight, true)
                } else if (column.flinging) {
                    column.flinging = false
                    val snapIndex = column.getCurrentPosition().roundToInt().coerceIn(DEFAULT_INDEX, column.items.lastIndex)
                    animateToIndex(columnIndex, snapIndex, true)
                }
            }
            if (stillFlinging) {
                postOnAnimation(this)
            }
            invalidate()
        }
    }

    companion object {
        /**
         * Index of the first row, used as the lower clamp wherever a row index is chosen.
         */
        const val DEFAULT_INDEX = 0
        private const val SCROLL_FRICTION_MULTIPLIER = 1.7f
        /**
         * Cylinder radius as a multiple of itemHeight, shared by onDraw and the tap inversion.
         */
        private const val WHEEL_3D_RADIUS_FACTOR = 1.75f
        /**
         * Radians turned per row, shared by onDraw and the tap inversion.
         */
        private const val WHEEL_3D_ANGLE_MULTIPLIER = 0.68f
        private const val WHEEL_3D_CAMERA_DEPTH_DP = 8f
        /**
         * Largest share of a finger move that is kept when dragging past an end.
         */
        private const val EDGE_DAMPING = 0.46f
        private const val FLING_VELOCITY_MULTIPLIER = 0.7f
        private const val FLING_OVERSCROLL_MULTIPLIER = 1.85f
    }
}

/**
 * Replaces the top byte of an ARGB color, so withAlpha(0xFF123456.toInt(), 132) gives 0x84123456.
 */
private fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00ffffff) or (alpha shl 24)

/** Column centers by column index, the visible columns in screen order, and the touch boundaries between them. */
class ColumnLayout(val centers: FloatArray, val order: IntArray, val boundaries: FloatArray)

/** The time columns (hour, minute, second) in reading order. */
object ColumnOrder {
    // computeLayout reverses this list, so the last visible entry is placed at the end edge.
    val order = listOf(1, 2, 3)
}

/** Moves the column to the animated row position. */
class AnimationUpdateListener(
    private val view: DateTimeWheelPickerView,
    private val column: DateTimeWheelPickerView.Column,
    private val isUserAction: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animated value is a fractional row position, the same unit that getCurrentPosition
     * returns.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setColumnOffset(column, animation.animatedValue as Float, isUserAction)
        view.invalidate()
    }
}

/** Runs the end action when the animation ends, unless it was cancelled. */
class AnimationListenerAdapter(private val endAction: AnimationEndAction) : AnimatorListenerAdapter() {
    /**
     * One adapter instance belongs to one animator, so the flag only has to cover that single run.
     */
    private var cancelled = false

    /**
     * Animator.cancel calls onAnimationCancel before onAnimationEnd, so the flag is already set by
     * the time the end callback checks it.
     */
    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) endAction.run()
    }
}

/** Settles the column on the target row and tells the column's listener the selected value. */
class AnimationEndAction(
    private val view: DateTimeWheelPickerView,
    private val column: DateTimeWheelPickerView.Column,
    private val targetIndex: Int,
    private val isUserAction: Boolean,
    private val columnIndex: Int
) : Runnable {
    /**
     * Runs only after an animation that was not cancelled, from animateToIndex or a snap in the
     * view's touch or fling handling.
     */
    override fun run() {
        column.animator = null
        // Resetting the offset to zero leaves the target row exactly centered, removing any
        // remainder left by rounding in setColumnOffset.
        column.scrollOffset = 0f
        view.setColumnIndex(column, targetIndex, isUserAction)
        view.invalidate()
        // The listener receives the row's string rather than its index, and is not called if the
        // index is no longer in the column's items.
        column.items.getOrNull(targetIndex)?.let { view.selectionListeners[columnIndex]?.invoke(it) }
    }
}
