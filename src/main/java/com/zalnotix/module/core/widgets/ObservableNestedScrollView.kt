/*
 * Extends NestedScrollView to report each scroll offset, and a three-value scroll state (idle,
 * dragging, settling), to one ScrollStateListener. Touch-down sets dragging. A fast fling, or a
 * scroll with no finger down, sets settling. A main-thread runnable posted after each release or
 * scroll returns the state to idle once idleDelay passes without new scrolling. isTouching is
 * shared between the touch path and that runnable, so idle is not reported while a finger is down.
 * Repeated states are dropped, so the listener sees each change once.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class ObservableNestedScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(
    context!!, attrs, defStyleAttr
) {

    abstract class ScrollStateListener {
        abstract fun onScrolled(scrollY: Int)

        /**
         * 滑动状态回调。
         * @param scrollState 当前滑动状态。
         */
        abstract fun onScrollStateChanged(view: ObservableNestedScrollView?, scrollState: Int)
    }

    /** 标识滑动状态。 */
    private var scrollState = SCROLL_STATE_IDLE

    /** 监听滑动状态变化。 */
    private var scrollStateListener: ScrollStateListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val idleDelay: Long = 100L // 设定合适的延迟时间，例如 100ms
    private val flingThreshold = 1000 // 设置 fling 的速度阈值，您可以根据需要调整这个阈值
    private var isTouching = false

    /**
     * 设置滑动状态变化监听器。
     * @param listener 监听器对象。
     */
    fun setOnScrollStateChangeListener(listener: ScrollStateListener?) {
        scrollStateListener = listener
    }

    private fun setScrollState(newState: Int) {
        if (scrollState != newState) {
            scrollState = newState
            if (scrollStateListener != null) {
                scrollStateListener!!.onScrollStateChanged(this, newState)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                setScrollState(SCROLL_STATE_DRAGGING)
            }

            // Release or cancel schedules an idle check after idleDelay. If scrolling follows,
            // onScrollChanged clears the pending check and posts a new one, so idle arrives 100 ms
            // after the last scroll change.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                val idleRunnable: Runnable = Runnable { notifyIdle(this) };
                handler.postDelayed(idleRunnable, idleDelay)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only flings with an absolute velocity above 1000 mark settling, for example -1500. A fling
     * at 800 leaves the state to onScrollChanged.
     */
    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        if (abs(velocityY) > flingThreshold) {
            setScrollState(SCROLL_STATE_SETTLING)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollStateListener != null) {
            scrollStateListener!!.onScrolled(t)
        }

        // Set to dragging state when the user is still touching the screen.
        // 用户慢慢拖拽的时候，由于没有fling，而setScrollState逻辑需要有个时延，可以忽略这个时延周期从而优化体验
        handler.removeCallbacksAndMessages(null)
        // Scrolls while a finger is down count as dragging. Any other scroll, such as inertia
        // after release, counts as settling.
        val state: Int =
            if (isTouching) SCROLL_STATE_DRAGGING else SCROLL_STATE_SETTLING
        // 改变了状态，才进行一个刷新
        // 这里主要处理从idle进入拖拽或惯性阶段的问题。
        if (scrollState != state) {
            scrollState = state
            if (scrollStateListener != null) {
                scrollStateListener!!.onScrollStateChanged(this, state)
            }
        }
        val idleRunnable: Runnable = Runnable { notifyIdle(this) };
        handler.postDelayed(idleRunnable, idleDelay)
    }

    companion object {
        /** 滑动结束或静止阶段。 */
        const val SCROLL_STATE_IDLE = 0

        /** 滑动中或拖拽阶段。 */
        const val SCROLL_STATE_DRAGGING = 1

        /** 拖拽结束，滑动惯性阶段。 */
        const val SCROLL_STATE_SETTLING = 2

        /**
         * Runs from the posted runnable. If a new touch began before the delay ended, isTouching
         * is true and the state stays as it is.
         */
        @JvmStatic
        fun notifyIdle(view: ObservableNestedScrollView) {
            if (!view.isTouching) {
                view.setScrollState(SCROLL_STATE_IDLE)
            }
        }
    }
}
