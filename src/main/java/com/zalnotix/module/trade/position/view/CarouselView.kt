/*
 * Rotates deposit history entries through two ItemView children, animating one up and out, fading
 * and shrinking, while the other slides in from below. setData fills both views and starts
 * transition. Its end listener refills the view that just left with the next entry and calls
 * transition again with the roles swapped, so the loop runs until the animator set is cancelled.
 * getText walks items with a circular index and caches each entry's formatted strings on the entry
 * itself. Detaching from the window cancels and drops every animator and clears the items, which
 * also lets setData accept data again.
 */
package com.zalnotix.module.trade.position.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import locator.ServiceLocator2
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.ViewUtils
import java.text.ParseException
import java.util.Date
import java.util.TimeZone

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var outAnimator: ObjectAnimator? = null
    private var inAnimator: ObjectAnimator? = null
    var animatorSet: AnimatorSet? = null

    /**
     * Each swap waits 1500 ms and then animates for 400 ms, so an entry stays still about 1.5 s
     * before a 0.4 s change.
     */
    private val animDuration = 400L
    private val startDelay = 1500L
    private var index = 0
    private val contentFormat = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss")
    private val timeFormat = DateUtils.createFormat("HH:mm")
    private val items = ArrayList<DepositHistoryInfo>()
    private var region = ""

    init {
        // Deposit times are parsed as UTC and shown as HH:mm in the device zone; a succeedTime of
        // 14:05 UTC shows as 16:05 on a device two hours ahead.
        contentFormat.timeZone = TimeZone.getTimeZone("UTC")
        timeFormat.timeZone = TimeZone.getDefault()
    }


    private fun getText(): Pair<String, String>? {
        return try {
            // Any exception, such as an index out of range on an empty list, makes the whole call
            // return null instead of a pair.
            val depositHistoryInfo = items[index]
            // Empty caches mean the entry has not been formatted yet; after its first pass the
            // stored strings are reused as they are.
            if (depositHistoryInfo.contentCache.isEmpty()) {
                var time = depositHistoryInfo.succeedTime.let {
                    var date: Date? = null
                    try {
                        date = contentFormat.parse(it)
                    } catch (ignore: ParseException) {
                    }
                    // An unparseable time leaves date null and the entry shows "- -".
                    if (date != null) {
                        return@let timeFormat.format(date!!.time)
                    }
                    return@let "- -"
                }
                depositHistoryInfo.contentCache = "$time ${depositHistoryInfo.userName} "
            }
            if (depositHistoryInfo.depositCache.isEmpty()) {
                // The region is prefixed to the localized amount; a null amount leaves only the
                // region, and the leading space is part of the format argument.
                val localeAmount = " $region${depositHistoryInfo.realAmount?.run { NumberFormatter.formatBigDecimalLocalized(this) } ?: ""}";
                depositHistoryInfo.depositCache = String.format(context.getString(R.string.deposited_amount), localeAmount)
            }
            // Advances after reading and wraps to 0: with 3 items the index runs 0, 1, 2, 0.
            if (++index >= items.size) {
                index = 0
            }
            Pair<String, String>(depositHistoryInfo.contentCache, depositHistoryInfo.depositCache)
        } catch (e: Exception) {
            null
        }
    }

    private fun resetItem(itemView: ItemView) {
        // The out animation leaves a view at 0.9 scale and the in animation never touches scale,
        // so it is reset here; translation and alpha are set by the in animator's start values.
        itemView.scaleX = 1f;
        itemView.scaleY = 1f;
        itemView.setContent(getText())
    }

    fun transition(current: ItemView, next: ItemView) {
        // Views are added only when they are not yet children. current is added last, so it is drawn on top.
        if (current.parent !== this || next.parent !== this) {
            removeAllViews()
            addView(next)
            addView(current)
        }

        // The two ObjectAnimators are built once and retargeted on each call, so the swapping
        // views keep reusing the same out and in animations.
        var out = outAnimator?.apply {
            setTarget(current)
        }
        if (out == null) {
            out = ObjectAnimator.ofPropertyValuesHolder(current,
                    PropertyValuesHolder.ofFloat("translationY", 0f, -ViewUtils.dimenToPixelSize(R.dimen.base8dp).toFloat()),
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f)
            )
            outAnimator = out
        }

        var `in` = inAnimator?.apply {
            setTarget(next)
        }
        if (`in` == null) {
            `in` = ObjectAnimator.ofPropertyValuesHolder(next,
                    PropertyValuesHolder.ofFloat("translationY", ViewUtils.dimenToPixelSize(R.dimen.base40dp).toFloat(), 0f),
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            )
            inAnimator = `in`
        }

        // Listeners are removed before cancel because cancelling an AnimatorSet calls
        // onAnimationEnd, which would start another transition.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            removeAllListeners()
            duration = animDuration
            startDelay = this@CarouselView.startDelay
        }
        animatorSet?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The view that just faded out gets the next text and comes back in as next,
                    // while the shown one becomes current; this recursion is what keeps the
                    // carousel running.
                    resetItem(current)
                    transition(next, current)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            playTogether(out, `in`)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        outAnimator?.cancel()
        inAnimator?.cancel()
        // Same order as in transition: dropping listeners first stops the cancel from restarting
        // the loop.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        outAnimator = null
        inAnimator = null
        animatorSet = null
        items.clear()
    }

    fun setData(list: List<DepositHistoryInfo>) {
        // Data is taken once per attachment and only with at least two entries; later calls are
        // ignored until onDetachedFromWindow clears items.
        if (items.size > 0 || list.size < 2) {
            return
        }

        index = 0
        items.clear()
        items.addAll(list)

        region = (ServiceLocator2.getInstance().userProvider).region
        var item0 = ItemView(context)
        // These two getText calls consume entries 0 and 1, so the first refill shows entry 2, or
        // entry 0 again when there are only two.
        item0.setContent(getText())
        var item1 = ItemView(context)
        item1.setContent(getText())
        transition(item0, item1)
    }
}
