/*
 * A vertical LinearLayout that animates its own height between a folded value and a full value.
 * onMeasure adds up each child's height and margins plus padding to get the full height. The
 * folded height is the first child's share, or zero when foldAll is set, and the measured height
 * is blended between the two by animPercent. toggle sets or flips expanded and restarts the 0→1
 * animator. Each animator frame writes animPercent, whose setter requests a new layout. Detaching
 * the view cancels the animator and drops its listeners.
 */
package com.zalnotix.module.trade.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.zalnotix.module.trade.R

class ExpandFoldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var foldAll: Boolean = false
    var expanded: Boolean = false

    var collapsedHeight: Int = 0

    var expandedHeight: Int = 0

    /**
     * The value starts at 1, so the first layout shows the end state for the current expanded flag
     * without animating.
     */
    private var animPercent: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The animator writes "animPercent" through an explicit property object.
     */
    val animator: ObjectAnimator = ObjectAnimator.ofFloat(this,
        object : Property<ExpandFoldLayout, Float>(Float::class.javaObjectType, "animPercent") {
            override fun get(view: ExpandFoldLayout): Float = view.animPercent
            override fun set(view: ExpandFoldLayout, value: Float) {
                view.animPercent = value
            }
        }, 0f, 1f)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ExpandFoldLayout).also {
                foldAll = it.getBoolean(R.styleable.ExpandFoldLayout_isFoldAll, false)
                expanded = it.getBoolean(R.styleable.ExpandFoldLayout_isExpand, false)
                it.recycle()
            }
        }

        orientation = VERTICAL

        animPercent = 1f
        animator.repeatCount = 0
        animator.duration = 150

        animator.interpolator = LinearInterpolator()
        // With auto-cancel on, starting another ObjectAnimator on this target and property cancels
        // this one, so animations never overlap.
        animator.setAutoCancel(true)
    }

    /** 设置动画间隔 */
    fun setDuration(duration: Long) {
        animator.duration = duration
    }

    /** 展开收起布局 */
    fun toggle(expand: Boolean? = null): Boolean {
        // Null flips the current state and any other value sets it directly. The animation
        // restarts from 0 even when the state does not change.
        expanded = expand ?: !expanded
        animator.start()
        return expanded
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.removeAllListeners()
        animator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount <= 0) return

        collapsedHeight = 0
        expandedHeight = 0
        for (i in 0 until childCount) {
            // 为0是计算折叠高度
            if (i == 0) {
                // Example: a first child 40px tall with 4px top and bottom margins and 8px top and
                // bottom padding gives a collapsed height of 64.
                collapsedHeight = if (foldAll) 0 else getChildAt(i).measuredHeight +
                        ((getChildAt(i).layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                        ((getChildAt(i).layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) +
                        paddingTop + paddingBottom
            }
            expandedHeight += (getChildAt(i).measuredHeight) +
                    ((getChildAt(i).layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((getChildAt(i).layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            if (i == childCount - 1) expandedHeight += paddingTop + paddingBottom
        }

        // With collapsed 64, expanded 200 and animPercent 0.5, expanding gives 64+68=132 and
        // folding gives 200-68=132. At animPercent 1 the height reaches 200 or 64.
        setMeasuredDimension(
            widthMeasureSpec, if (expanded) collapsedHeight + ((expandedHeight - collapsedHeight) * animPercent).toInt()
            else expandedHeight - ((expandedHeight - collapsedHeight) * animPercent).toInt()
        )
    }

}
