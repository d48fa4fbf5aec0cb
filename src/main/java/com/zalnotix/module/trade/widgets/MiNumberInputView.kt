/*
 * Base class for numeric fields with +/- buttons that keep stepping while held. onTouch, attached
 * by the subclass to both buttons, applies one step on press via startRepeat, then starts a repeat
 * stream and a poll that copies getDifference into differenció. Each repeat tick steps using only
 * that cached value. Release or cancel clears the continue flag and disposes the streams, while
 * subclasses supply the buttons, limit checks, step size and applyDifference.
 */
package com.zalnotix.module.trade.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ft.sdk.FTAutoTrack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * 数字输入框的抽象类，按住加减按钮时连续增减数值。
 */
abstract class MiNumberInputView : ConstraintLayout, View.OnTouchListener {

    /**
     * Poll stream that refreshes differenció every 150 ms while a button is held.
     */
    private var differenceDisposable: Disposable? = null

    private var addPressDisposable: Disposable? = null
    private var reducePressDisposable: Disposable? = null

    private var pressStartMillis = 0L

    var continueAddCount = false
        private set
    var continueReduceCount = false
        private set

    /**
     * Last step read by the poll; scheduleRepeat skips ticks until it is set, and it is kept
     * between presses.
     */
    private var differenció: BigDecimal? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun getAddView(): View?

    abstract fun getReduceView(): View?

    abstract fun isAddLimitReached(): Boolean
    abstract fun isReduceLimitReached(): Boolean
    open fun onAddBlocked() {}
    open fun onReduceBlocked() {}

    abstract fun getDifference(): BigDecimal

    abstract fun applyDifference(difference: BigDecimal, increase: Boolean)

    /**
     * Buttons are told apart by view id, so the add and reduce views need different ids, and any
     * other view returns false. A press at the limit calls the blocked hook and returns false.
     * Otherwise the press time and continue flag are set, one step is applied immediately and both
     * streams start.
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        FTAutoTrack.trackViewOnTouch(v, motionEvent)

        val view = v ?: return false
        val event = motionEvent ?: return false

        val viewId = view.id
        val addView = getAddView()
        if (addView != null && viewId == addView.id) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isAddLimitReached()) {
                        continueAddCount = false
                        onAddBlocked()
                        return false
                    }
                    pressStartMillis = System.currentTimeMillis()
                    continueAddCount = true
                    startRepeat(true)
                    differenceDisposable = getDifferenceDisposable()
                    return true
                }

                // Clearing the flag also ends the repeat stream at its next tick through
                // takeWhile.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    continueAddCount = false
                    addPressDisposable?.let {
                        if (!it.isDisposed) it.dispose()
                    }
                    differenceDisposable?.let {
                        if (!it.isDisposed) {
                            it.dispose()
                            return true
                        }
                    }
                }
            }
        } else {
            val reduceView = getReduceView()
            if (reduceView != null && viewId == reduceView.id) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (isReduceLimitReached()) {
                            continueReduceCount = false
                            onReduceBlocked()
                            return false
                        }
                        pressStartMillis = System.currentTimeMillis()
                        continueReduceCount = true
                        startRepeat(false)
                        differenceDisposable = getDifferenceDisposable()
                        return true
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        continueReduceCount = false
                        reducePressDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                        differenceDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                    }
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * First read after 100 ms, then every 150 ms, delivered on the main thread.
     */
    private fun getDifferenceDisposable(): Disposable {
        return Observable.interval(100, 150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                differenció = getDifference()
            }
    }

    /**
     * The immediate step gives a single tap one increment; the repeat stream adds more only while
     * the button is still held.
     */
    open fun startRepeat(increase: Boolean) {
        applyDifference(getDifference(), increase)
        if (increase) {
            addPressDisposable = scheduleRepeat(true)
        } else {
            reducePressDisposable = scheduleRepeat(false)
        }
    }

    /**
     * First repeat after 500 ms, then every 160 ms, on the main thread; takeWhile stops it once
     * the matching continue flag is false. A 1 s hold therefore yields the initial step plus ticks
     * at 500, 660, 820 and 980 ms.
     */
    fun scheduleRepeat(increase: Boolean): Disposable {
        return Observable.interval(500, 160, TimeUnit.MILLISECONDS)
            .takeWhile {
                if (increase) continueAddCount else continueReduceCount
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val difference = differenció
                if (difference == null) return@subscribe
                applyDifference(difference, increase)
            }
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
