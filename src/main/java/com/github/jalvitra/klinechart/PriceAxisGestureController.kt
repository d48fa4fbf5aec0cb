/*
 * Turns touches on the price axis into a vertical zoom of the chart's price viewport. A one-finger
 * vertical drag scales the zoom exponentially, and a two-finger vertical pinch scales it by the
 * ratio of the finger spans. A double tap resets the viewport to automatic scaling. The host view
 * feeds events through onInterceptTouchEvent and onTouchEvent, and every viewport change goes back
 * through Host, which also redraws. ACTION_DOWN snapshots the starting zoom, and UP or CANCEL ends
 * the gesture in resetGestureState. Tap time and position outlive a gesture, so two separate
 * gestures can form a double tap.
 */
package com.github.jalvitra.klinechart

import android.view.MotionEvent
import com.github.jalvitra.klinechart.config.PriceAxisViewport
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

/**
 * 管理价格轴拖拽、双击、双指等价格缩放与复位行为。
 */
class PriceAxisGestureController(
    private val host: Host,
    initialViewport: PriceAxisViewport,
) {
    /**
     * Tuning values are read from the host on every use, so a change takes effect even in the
     * middle of a gesture.
     */
    interface Host {
        val isPriceAxisZoomEnabled: Boolean
        val priceAxisTouchSlopPx: Float
        val priceAxisGestureHeightPx: Float
        val priceAxisZoomSensitivity: Float
        val priceAxisZoomMin: Float
        val priceAxisZoomMax: Float
        val priceAxisDoubleTapTimeoutMs: Int
        val priceAxisDoubleTapSlopPx: Float

        fun isInPriceAxisArea(x: Float, y: Float): Boolean
        fun setPriceAxisTouchActive(active: Boolean)
        fun requestPriceAxisParentDisallowIntercept(disallow: Boolean)
        fun invalidatePriceAxis()
        fun onPriceAxisViewportChanged(viewport: PriceAxisViewport?)
    }

    /**
     * While this is AUTO, getCurrentZoomFactor treats the zoom as 1.
     */
    private var priceAxisViewport = initialViewport
    private var handlingGesture = false
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var secondPointerId = MotionEvent.INVALID_POINTER_ID
    private var pinching = false
    private var pinchHappened = false
    private var moved = false
    /**
     * Set when an intercepted ACTION_DOWN lands in the price axis area, so later moves in the same
     * gesture are intercepted too.
     */
    private var interceptDown = false
    private var downX = 0f
    private var downY = 0f
    /**
     * Zoom at the start of a drag, or at the point where a drag resumes after a pinch; drag zoom
     * is always computed from this value, so it does not compound.
     */
    private var startZoomFactor = 1f
    /**
     * Finger span at pinch start; 0 means no valid pinch baseline.
     */
    private var startSpan = 0f
    private var pinchStartZoomFactor = 1f
    /**
     * Event time and position of the last plain tap-up; a time of 0 means no tap is pending.
     */
    private var lastTapUpTime = 0L
    private var lastTapUpX = 0f
    private var lastTapUpY = 0f

    val viewport: PriceAxisViewport
        get() = priceAxisViewport

    val persistedViewport: String
        get() = priceAxisViewport.toPersistedString()

    val isHandlingGesture: Boolean
        get() = handlingGesture

    fun shouldStart(event: MotionEvent): Boolean {
        return host.isPriceAxisZoomEnabled && host.isInPriceAxisArea(event.x, event.y)
    }

    /**
     * Steals the gesture only when the down event lands in the price axis. While zoom is disabled
     * it never intercepts. Up or cancel lets the parent intercept again.
     */
    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!host.isPriceAxisZoomEnabled) {
            interceptDown = false
            return false
        }
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                interceptDown = host.isInPriceAxisArea(event.x, event.y)
                if (interceptDown) {
                    host.requestPriceAxisParentDisallowIntercept(true)
                }
                interceptDown
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptDown) {
                    host.requestPriceAxisParentDisallowIntercept(true)
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                interceptDown = false
                host.requestPriceAxisParentDisallowIntercept(false)
                false
            }

            else -> false
        }
    }

    /**
     * When disabled, clears state and returns false so the events are not consumed. Otherwise
     * every action returns true and the gesture stays here.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!host.isPriceAxisZoomEnabled) {
            resetGestureState()
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handlingGesture = true
                host.setPriceAxisTouchActive(true)
                activePointerId = event.getPointerId(0)
                secondPointerId = MotionEvent.INVALID_POINTER_ID
                downX = event.x
                downY = event.y
                startZoomFactor = getCurrentZoomFactor()
                pinching = false
                pinchHappened = false
                startSpan = 0f
                pinchStartZoomFactor = startZoomFactor
                moved = false
                host.requestPriceAxisParentDisallowIntercept(true)
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the first extra finger can start a pinch. If both fingers share the same Y,
                // the span is 0, and the MOVE branch retries once they separate.
                if (!pinching && event.pointerCount >= 2) {
                    secondPointerId = event.getPointerId(event.actionIndex)
                    val span = getSpanY(event)
                    if (span > 0f) {
                        pinching = true
                        pinchHappened = true
                        // Marking the gesture as moved keeps the final lift from counting as a
                        // tap.
                        moved = true
                        startSpan = span
                        pinchStartZoomFactor = getCurrentZoomFactor()
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (pinching && event.pointerCount >= 2) {
                    updatePinchZoom(event)
                } else if (!pinching && event.pointerCount >= 2) {
                    val span = getSpanY(event)
                    if (span > 0f) {
                        pinching = true
                        pinchHappened = true
                        moved = true
                        startSpan = span
                        pinchStartZoomFactor = getCurrentZoomFactor()
                    }
                } else if (!pinching && event.pointerCount == 1) {
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    if (pointerIndex >= 0) {
                        val x = event.getX(pointerIndex)
                        val y = event.getY(pointerIndex)
                        updateMovedState(x, y)
                        // Drag zoom begins only after the finger leaves the touch slop, so jitter
                        // during a tap does not change the zoom.
                        if (moved) {
                            updateDragZoom(y)
                        }
                    }
                }
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When a pinch finger lifts, the other finger becomes the drag pointer. Its
                // position and the current zoom become the new drag baseline, so the zoom does not
                // jump. pinchHappened stays set, so the final up is not a tap.
                if (pinching && isPinchPointer(event.getPointerId(event.actionIndex))) {
                    val remainingIndex = findRemainingPointerIndex(event)
                    if (remainingIndex >= 0) {
                        activePointerId = event.getPointerId(remainingIndex)
                        secondPointerId = MotionEvent.INVALID_POINTER_ID
                        downX = event.getX(remainingIndex)
                        downY = event.getY(remainingIndex)
                        startZoomFactor = getCurrentZoomFactor()
                        pinching = false
                        startSpan = 0f
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Must run before resetGestureState, which clears moved and pinchHappened.
                handleTapUp(event)
                resetGestureState()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture drops any pending tap, so it cannot complete a double tap.
                clearLastTap()
                resetGestureState()
                return true
            }

            else -> return true
        }
    }

    fun resetGestureState() {
        handlingGesture = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        secondPointerId = MotionEvent.INVALID_POINTER_ID
        pinching = false
        pinchHappened = false
        startSpan = 0f
        moved = false
        interceptDown = false
        host.setPriceAxisTouchActive(false)
        host.requestPriceAxisParentDisallowIntercept(false)
    }

    /**
     * Null falls back to AUTO. The host is notified even when the value is unchanged.
     */
    fun setViewport(viewport: PriceAxisViewport?) {
        priceAxisViewport = viewport ?: PriceAxisViewport.AUTO
        notifyViewportChanged()
    }

    fun restoreViewport(persistedValue: String?) {
        setViewport(PriceAxisViewport.fromPersistedString(persistedValue))
    }

    fun resetViewport() {
        setViewport(PriceAxisViewport.AUTO)
    }

    /**
     * Example: sensitivity 2, height 400 and the finger 100 px above the down point give ratio
     * 0.25 and factor e^0.5 ≈ 1.65. The same distance downward gives ≈ 0.61, so equal moves up and
     * down cancel out. Clamping the height to at least 1 avoids division by zero.
     */
    private fun updateDragZoom(currentY: Float) {
        val plotHeight = max(1f, host.priceAxisGestureHeightPx)
        val ratio = -((currentY - downY) / plotHeight)
        val factor = exp(host.priceAxisZoomSensitivity * ratio)
        setZoomFactor(startZoomFactor * factor)
    }

    /**
     * Example: start span 200, current span 300 and start zoom 1.2 give 1.8 before clamping. If
     * either span is unavailable, the zoom is left unchanged.
     */
    private fun updatePinchZoom(event: MotionEvent) {
        val span = getSpanY(event)
        if (span <= 0f || startSpan <= 0f) {
            return
        }
        setZoomFactor(pinchStartZoomFactor * (span / startSpan))
    }

    /**
     * Clamps to the host's range. A manual viewport keeps its center offset, while coming from
     * AUTO starts at offset 0. Each call yields a manual viewport, so any drag past the slop
     * leaves AUTO even at factor 1.
     */
    private fun setZoomFactor(zoomFactor: Float) {
        val clamped = zoomFactor.coerceIn(host.priceAxisZoomMin, host.priceAxisZoomMax)
        val offset = if (priceAxisViewport.isAuto) {
            0f
        } else {
            priceAxisViewport.centerOffsetRatio
        }
        priceAxisViewport = PriceAxisViewport.manualZoom(clamped, 0.5f, offset)
        notifyViewportChanged()
    }

    private fun notifyViewportChanged() {
        host.onPriceAxisViewportChanged(priceAxisViewport)
        host.invalidatePriceAxis()
    }

    /**
     * A tap that moved or pinched discards the pending tap. A completed double tap also clears it,
     * so a third tap starts a new pair.
     */
    private fun handleTapUp(event: MotionEvent) {
        if (moved || pinchHappened) {
            clearLastTap()
            return
        }
        if (isDoubleTap(event)) {
            resetViewport()
            clearLastTap()
            return
        }
        lastTapUpTime = event.eventTime
        lastTapUpX = event.x
        lastTapUpY = event.y
    }

    private fun updateMovedState(currentX: Float, currentY: Float) {
        val dx = currentX - downX
        val dy = currentY - downY
        val slop = host.priceAxisTouchSlopPx
        if (dx * dx + dy * dy > slop * slop) {
            moved = true
        }
    }

    private fun getCurrentZoomFactor(): Float {
        return if (priceAxisViewport.isAuto) 1f else priceAxisViewport.zoomFactor
    }

    /**
     * Uses only the vertical distance between the two tracked pointers. Returns -1 when there are
     * fewer than two pointers or either tracked pointer is absent.
     */
    private fun getSpanY(event: MotionEvent): Float {
        if (event.pointerCount < 2) {
            return -1f
        }
        val firstIndex = event.findPointerIndex(activePointerId)
        val secondIndex = event.findPointerIndex(secondPointerId)
        if (firstIndex < 0 || secondIndex < 0) {
            return -1f
        }
        return abs(event.getY(firstIndex) - event.getY(secondIndex))
    }

    /**
     * Needs a pending tap, a positive time gap no longer than the timeout, and a squared distance
     * within the squared slop. Example: slop 20 with dx 12 and dy 16 gives 400 ≤ 400, so it counts
     * as a double tap.
     */
    private fun isDoubleTap(event: MotionEvent): Boolean {
        if (lastTapUpTime <= 0L) {
            return false
        }
        val delta = event.eventTime - lastTapUpTime
        if (delta <= 0L || delta > host.priceAxisDoubleTapTimeoutMs.toLong()) {
            return false
        }
        val dx = event.x - lastTapUpX
        val dy = event.y - lastTapUpY
        val slop = host.priceAxisDoubleTapSlopPx
        return dx * dx + dy * dy <= slop * slop
    }

    private fun clearLastTap() {
        lastTapUpTime = 0L
        lastTapUpX = 0f
        lastTapUpY = 0f
    }

    private fun isPinchPointer(pointerId: Int): Boolean {
        return pointerId == activePointerId || pointerId == secondPointerId
    }

    /**
     * Skips the lifting pointer and returns the index of the other pinch pointer. If none is found
     * it returns -1, and the caller then keeps the pinch state.
     */
    private fun findRemainingPointerIndex(event: MotionEvent): Int {
        val actionIndex = event.actionIndex
        for (index in 0 until event.pointerCount) {
            if (index == actionIndex) {
                continue
            }
            val pointerId = event.getPointerId(index)
            if (isPinchPointer(pointerId)) {
                return index
            }
        }
        return -1
    }
}
