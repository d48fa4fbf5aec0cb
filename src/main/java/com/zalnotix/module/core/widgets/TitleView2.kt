/*
 * A title bar that inflates LayoutTitle2Binding into itself and exposes its title, subtitle and
 * right-button TextViews. When XML attributes are given, init applies texts, colors, icons and the
 * right-button size from the TitleView2 styleable. All three clickable views route to onClick,
 * which either stops early or calls the matching listener. With no listener set, the left icon
 * falls back to the activity's back press.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.measurement.v0_2
import app.util.ViewUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.LayoutTitle2Binding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class TitleView2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    RelativeLayout(
        context,
        attrs
    ), View.OnClickListener {
    var leftIconClickListener: LeftIconClickListener? = null
    var rightIconClickListener: RightIconClickListener? = null
    var rightTextClickListener: RightTextClickListener? = null
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * RelativeLayout. It is declared before title, subTitle and rightText because their
     * initializers read it.
     */
    private val binding = LayoutTitle2Binding.inflate(LayoutInflater.from(context), this, true)

    val title: TextView = binding.tvTitle
    val subTitle: TextView = binding.tvSubTitle
    val rightText: TextView = binding.tvRightBtn

    open fun setOnLeftIconClickListener(listener: LeftIconClickListener?) {
        leftIconClickListener = listener
    }

    open fun setOnRightIconClickListener(listener: RightIconClickListener?) {
        rightIconClickListener = listener
    }

    open fun setOnRightTextClickListener(listener: RightTextClickListener?) {
        rightTextClickListener = listener
    }

    fun setTitle(text: Int) {
        title.setText(text)
    }

    fun setTitle(text: CharSequence?) {
        title.setText(text ?: "")
    }

    fun setSubTitle(text: Int) {
        subTitle.setText(text)
    }

    /**
     * Only the text changes here and visibility is left alone, while init makes the subtitle
     * VISIBLE only when subtitleText is set.
     */
    fun setSubTitle(text: CharSequence?) {
        subTitle.setText(text ?: "")
    }

    fun setRightText(text: Int) {
        rightText.setText(text)
    }

    fun setRightText(text: CharSequence?) {
        rightText.setText(text ?: "")
    }

    fun setRightTextVisibility(visibility: Int) {
        rightText.visibility = visibility
    }

    /**
     * Takes a size in pixels, the same COMPLEX_UNIT_PX unit that init uses for rightBtnTxtSize.
     * Passing 30 gives text 30 px high, not 30 sp.
     */
    fun setRightTextSize(dimension: Int) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension.toFloat())
    }

    fun setLeftIcon(visible: Boolean) {
        binding.ivLeft.setVisibility(if (visible) VISIBLE else INVISIBLE)
    }

    init {
        if (attrs != null) {
            // Reached only when attrs is non-null, and then context must also be non-null or the
            // !! throws.
            val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TitleView2)
            val titleText = typedArray.getResourceId(R.styleable.TitleView2_titleText, 0)
            if (titleText != 0) title.setText(titleText)
            val titleTextColor = typedArray.getResourceId(
                R.styleable.TitleView2_titleTextColor,
                R.color.color_T1
            )
            title.setTextColor(getResources().getColor(titleTextColor, null))
            val subTitleText = typedArray.getResourceId(R.styleable.TitleView2_subtitleText, 0)
            if (subTitleText != 0) {
                subTitle.setText(subTitleText)
                subTitle.setVisibility(VISIBLE)
            }
            val subTitleTextColor = typedArray.getResourceId(
                R.styleable.TitleView2_subtitleTextColor,
                R.color.color_T1
            )
            subTitle.setTextColor(getResources().getColor(subTitleTextColor, null))
            val leftIcon = typedArray.getResourceId(R.styleable.TitleView2_leftImgSrc, -1)
            if (leftIcon != -1) binding.ivLeft.setImageResource(leftIcon)
            val rightIcon = typedArray.getResourceId(R.styleable.TitleView2_rightImgSrc, -1)
            if (rightIcon != -1) {
                binding.ivRight.setImageResource(rightIcon)
                binding.ivRight.setVisibility(VISIBLE)
            }
            // This local rightText hides the rightText property for the rest of init and holds a
            // resource id, which is 0 when the attribute is unset.
            val rightText = typedArray.getResourceId(R.styleable.TitleView2_rightBtnTxt, 0)
            // Right text takes priority over the right icon: text set here hides ivRight even when
            // rightImgSrc made it visible above. Without text, the button is GONE.
            if (rightText != 0) {
                binding.tvRightBtn.setVisibility(VISIBLE)
                binding.tvRightBtn.setText(rightText)
                binding.ivRight.setVisibility(GONE)
            } else {
                binding.tvRightBtn.setVisibility(GONE)
            }
            val rightTextColor = typedArray.getResourceId(
                R.styleable.TitleView2_rightBtnTxtColor,
                R.color.selector_text_color_language
            )
            binding.tvRightBtn.setTextColor(
                getResources()
                    .getColorStateList(rightTextColor, null)
            )
            // Falls back to 15 dp converted to pixels by ViewUtils.dpToPx. It is then applied in
            // px, so the size is not scaled a second time.
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.TitleView2_rightBtnTxtSize,
                ViewUtils.dpToPx(15f)
            )
            binding.tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // Recycled only after every attribute has been read; the TypedArray must not be used
            // after this call.
            typedArray.recycle()
        }
        // Click listeners are attached whether or not attrs were given, so views created in code
        // still route clicks to onClick.
        binding.ivRight.setOnClickListener(this)
        binding.ivLeft.setOnClickListener(this)
        binding.tvRightBtn.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    final override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        // When this call returns true for the 700L argument, the click is only tracked and no
        // listener runs.
        if (v0_2.n(700L, v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val id = v.id
        when (id) {
            R.id.tvRightBtn -> rightTextClickListener?.onRightTextClick()
            R.id.ivRight -> rightIconClickListener?.onRightIconClick()
            // A set left-icon listener takes the click. With no listener, the host activity gets a
            // back press.
            R.id.ivLeft -> if (leftIconClickListener != null) {
                leftIconClickListener?.onLeftIconClick()
            } else if (v.context is Activity) {
                (v.context as Activity).onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun interface LeftIconClickListener {
        fun onLeftIconClick()
    }

    fun interface RightIconClickListener {
        fun onRightIconClick()
    }

    /**
     * Unlike the other two, this is not a fun interface, so Kotlin callers must pass an object
     * expression instead of a lambda.
     */
    interface RightTextClickListener {
        fun onRightTextClick()
    }
}
