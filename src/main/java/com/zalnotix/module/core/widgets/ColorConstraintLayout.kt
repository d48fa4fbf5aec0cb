/*
 * Buy or sell tile that shows a number in a trend colour. When inflated with attributes, state 100
 * (sell) or 101 (buy) picks the title, the colour and a tinted background. updateValue rewrites
 * the number and, when it differs from a non-zero reference, runs a 500 ms colour pulse through
 * the listener classes. Only one animator exists at a time, and it is cancelled on detach. A click
 * listener is installed only if the user is logged in when it is set.
 */
package com.zalnotix.module.core.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.MarketColorUtils
import app.action.createBorderedDrawable
import app.action.withAlpha
import locator.ServiceLocator2
import app.ui.callbacks.ColorFadeAnimListener
import app.ui.callbacks.ColorPulseAnimatorListener
import app.util.NumberFormatter
import app.util.ViewUtils.dimenToPixelSize
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetColorConstraintlayoutBinding
import com.zalnotix.module.core.provider.IUserProvider
import java.math.BigDecimal

/**
 * 卖出买入的ui
 */
class ColorConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    val binding: WidgetColorConstraintlayoutBinding? =
        WidgetColorConstraintlayoutBinding.bind(View.inflate(context, R.layout.widget_color_constraintlayout, this))
    var nightMode = false
    /**
     * Stays null without attributes or for a state other than 100 or 101. updateValue then never
     * animates.
     */
    var color: Int? = null
    var animator: ValueAnimator? = null
    /**
     * Null until the first updateValue call. The local value in init shadows this field and is
     * never stored in it.
     */
    var value: BigDecimal? = null
    init {
        var value = 0.0
        var title: String? = null
        var colorTitleVisible = true
        var state:Int=100 // 100:sell 101:buy
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorConstraintLayout)
            // The float attribute is shown through Double.toString, e.g. "0.0", unlike the
            // text written by updateValue at the value's own scale.
            value = typedArray.getFloat(R.styleable.ColorConstraintLayout_colorValue, 0f).toDouble()
            state = typedArray.getInteger(R.styleable.ColorConstraintLayout_colorTitle, 100)
            colorTitleVisible = typedArray.getBoolean(R.styleable.ColorConstraintLayout_colorTitleVisible, true)
            // Read only when attributes are present, so a view built without them keeps nightMode
            // false.
            nightMode = ThemeUtils.isNightNew()
            when (state) {
                100 -> {
                    title=context.getString(R.string.all_sell)
                    color= MarketColorUtils.getTrendColor(context, false)
                    // The fill is the trend colour at 10% alpha. In night mode, createBackground
                    // also adds a border.
                    background = createBackground(this,color!!,nightMode,0.1f)
                    binding?.titleText?.setTextColor(color!!)
                    binding?.valueText?.setTextColor(color!!)
                }
                101 ->{
                    title=context.getString(R.string.all_buy)
                    color= MarketColorUtils.getTrendColor(context, true)

                    background = createBackground(this,color!!,nightMode,0.1f)
                    binding?.titleText?.setTextColor(color!!)
                    binding?.valueText?.setTextColor(color!!)
                }
            }
            typedArray.recycle()
        }
        binding?.titleText?.text = title
        binding?.titleText?.visibility = if(colorTitleVisible){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding?.valueText?.text = value.toString()
    }

    fun updateValue(newValue:BigDecimal?,base: BigDecimal?) {
        if (newValue == null) return
        // 判断是否首次赋值或值无变化
        val base = if(value!=null){
            value
        }else{
            base
        }
        // compareTo ignores scale, so 1.0 and 1.00 count as equal. A zero or null base never
        // animates.
        val colorDlay = base != null && base.compareTo(BigDecimal.ZERO) != 0 && newValue.compareTo(base) != 0

        // Stored before animating, so the next call compares against this number.
        value = newValue
        binding?.valueText?.text = NumberFormatter.formatWithDefaults(newValue, false)
        val currentColor = color
        if(colorDlay&&currentColor!=null) {
            // 1. 动态创建贝塞尔曲线插值器
            val bezierInterpolator = PathInterpolator(
                0.65f, 0f,  // 控制点1
                0.35f, 1f   // 控制点2
            )

            // 2. 取消旧动画
            animator?.cancel()

            // 3. 创建新动画
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                interpolator = LinearInterpolator() // 基础插值器设为线性
                addUpdateListener(ColorPulseAnimatorListener(this@ColorConstraintLayout, bezierInterpolator, currentColor))
                addListener(ColorFadeAnimListener(this@ColorConstraintLayout, currentColor))
                start()
            }

        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling and dropping the reference on detach stops updates to a view that is no
        // longer in a window.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
    override fun setOnClickListener(l: OnClickListener?) {
        // Login is checked when the listener is set, not on click; a listener set while logged out
        // opens the login page instead.
        if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            super.setOnClickListener(l)
        } else {
            super.setOnClickListener(app.dialog.ClickDispatcher(this, 7))
        }
    }

    companion object {
        const val defaultFlag: Int = 0
        @JvmStatic
        fun createBackground(view: ColorConstraintLayout, color: Int, isDarkTheme: Boolean, alpha: Float): GradientDrawable {
            return createBorderedDrawable(
                backgroundColor = color.withAlpha(alpha),
                borderColor = if (isDarkTheme) color.withAlpha(0.5f) else null,
                borderWidth = if (isDarkTheme) dimenToPixelSize(R.dimen.base1dp) else null,
                cornerRadius = dimenToPixelSize(R.dimen.base8dp).toFloat()
            )
        }
    }
}
