/*
 * Provides a base for floating chart panels that slide horizontally over a chart. Each instance
 * owns one translationX animator, set up in the constructor, which slideIn and slideOut reuse; a
 * new slide request is ignored while a slide is still running. Subclasses build their content in
 * initView, which the base init calls. They can style themselves with the shared color getters and
 * the rounded background helper.
 */
package com.zalnotix.module.trade.widgets.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.zalnotix.module.trade.R

import app.action.MarketColorUtils

import app.util.ViewUtils

abstract class BaseChartFloatView(context: Context) : FrameLayout(context, null) {

    /**
     * Set only through setOnChartChangeListener; subclasses read it to decide whether live updates
     * should be applied.
     */
    var mOnChartChangeListener: ChartChangeListener? = null
        private set

    protected val translationAnimator: ObjectAnimator = ObjectAnimator()

    interface ChartChangeListener {
        fun shouldUpdate(): Boolean
    }

    init {
        // 无阴影
        elevation = 0f

        // 动画
        translationAnimator.apply {
            target = this@BaseChartFloatView
            propertyName = "translationX"
            duration = 200
        }

        // 布局
        initView(context)
    }

    /**
     * Runs from the base init block, before subclass property initializers. An implementation must
     * not rely on subclass fields that have initializers, and any value it writes to them is
     * overwritten afterwards.
     */
    abstract fun initView(context: Context)

    open fun setOnChartChangeListener(listener: ChartChangeListener?) {
        mOnChartChangeListener = listener
    }

    fun slideIn(mWidth: Float) {
        translationAnimator.let {
            if (!it.isRunning) {
                // Animates from mWidth back to 0, returning the view to its laid-out position;
                // slideOut animates the opposite way with the same animator.
                it.setFloatValues(mWidth, 0f)
                it.start()
            }
        }
    }

    fun slideOut(mWidth: Float) {
        translationAnimator.let {
            if (!translationAnimator.isRunning) {
                it.setFloatValues(0f, mWidth)
                it.start()
            }
        }
    }

    val defColor: Int
        get() {
        return context?.let {
            ContextCompat.getColor(it, com.zalnotix.module.core.R.color.color_T1)
        } ?: resources.getColor(R.color.color_T1, null)
    }

    fun getUpColor(): Int {
        return context?.let {
            MarketColorUtils.getRisingColor(it)
        } ?: resources.getColor(MarketColorUtils.getRisingColorRes(), null)
    }

    fun getDownColor(): Int {
        return context?.let {
            MarketColorUtils.getFallingColor(it)
        } ?: resources.getColor(MarketColorUtils.getFallingColorRes(), null)
    }

    companion object {

        // region -------------------------------------  ★ View ★  -------------------------------------

        @JvmStatic
        fun applyRoundedBackground(view: BaseChartFloatView, context: Context, @ColorInt fillColor: Int) {
            // Draws a rectangle with 4dp corners, the given fill and a 1dp border in
            // ct_line_split_3, replacing any existing background of the view.
            val strokeColorResId = R.color.ct_line_split_3
            val cornerRadius = ViewUtils.dimenToPixelSize(R.dimen.base4dp).toFloat()
            val strokeWidth = ViewUtils.dimenToPixelSize(R.dimen.base1dp)
            val strokeColorValue = ContextCompat.getColor(context, strokeColorResId)

            val bgDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
                setColor(fillColor)
                setStroke(strokeWidth, strokeColorValue)
            }
            view.background = bgDrawable
        }

        // endregion -------------------------------------  ★ View ★  -------------------------------------
    }
}
