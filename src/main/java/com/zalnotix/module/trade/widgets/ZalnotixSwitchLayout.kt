/*
 * A vertical layout with a titled switch that shows or hides a linked content view as it is
 * toggled. The constructor applies XML attributes for padding, texts, initial state, title colour
 * and info icon. The linked view comes either from the mslItemId attribute, resolved in
 * onFinishInflate, or from setContentView. onCheckedChanged is the single path for state changes:
 * it syncs the content view, calls the listener given to setListener and reports the click to two
 * tracking helpers.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSwitchLayoutBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ZalnotixSwitchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {
    private var contentView: View? = null
    /**
     * Initialised before the init block runs, since Kotlin runs property initialisers and init
     * blocks in declaration order, so init can already use binding.
     */
    private val binding: WidgetSwitchLayoutBinding =
        WidgetSwitchLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resource id of the linked content view. A value of 0 means no view is linked from XML.
     */
    private var itemId = 0
    private var switchListener: SwitchCheckedListener? = null

    fun interface SwitchCheckedListener {
        fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean)
    }

    init {
        orientation = VERTICAL
        binding?.switchShow?.setOnCheckedChangeListener(this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZalnotixSwitchLayout)
            // -1 marks an absent attribute. Padding changes only when both dimensions are given,
            // so setting just the horizontal one leaves the default padding.
            val horizontalPadding = typedArray.getDimension(
                R.styleable.ZalnotixSwitchLayout_mslHorizontalPadding,
                -1f
            ).toInt()
            val verticalPadding = typedArray.getDimension(
                R.styleable.ZalnotixSwitchLayout_mslVerticalPadding,
                -1f
            ).toInt()
            if (horizontalPadding != -1 && verticalPadding != -1) {
                setPaddingRelative(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
            val titleResId =
                typedArray.getResourceId(R.styleable.ZalnotixSwitchLayout_mslTitle, 0)
            if (titleResId != 0) {
                binding?.tvSwitchTitle?.setText(titleResId)
            }
            val contentResId =
                typedArray.getResourceId(R.styleable.ZalnotixSwitchLayout_mslContent, 0)
            if (contentResId != 0) {
                binding?.tvSwitchContent?.setText(contentResId)
            }
            val isOpen =
                typedArray.getBoolean(R.styleable.ZalnotixSwitchLayout_mslSwitchOpen, true)
            // Defaults to checked when the attribute is absent. If this changes the state, the
            // listener registered above fires now, while contentView and switchListener are still
            // null, so only the tracking calls run.
            binding?.switchShow?.setChecked(isOpen)
            itemId = typedArray.getResourceId(R.styleable.ZalnotixSwitchLayout_mslItemId, 0)
            val titleColor = typedArray.getColor(
                R.styleable.ZalnotixSwitchLayout_mslTitleColor,
                ContextCompat.getColor(context, R.color.color_T1)
            )
            binding?.tvSwitchTitle?.setTextColor(titleColor)

            // A missing attribute gives -1, which hides both info icons.
            val iconPos =
                typedArray.getInteger(R.styleable.ZalnotixSwitchLayout_mslIconPos, -1)
            setIconInfo(iconPos)
            typedArray.recycle()
        }
    }

    // 100 shows the left info icon, 101 the right one, anything else hides both
    private fun setIconInfo(iconPos: Int) {
        when (iconPos) {
            100 -> {
                binding?.ivLeftInfo?.visibility = VISIBLE
                binding?.ivRightInfo?.visibility = GONE
            }
            101 -> {
                binding?.ivLeftInfo?.visibility = GONE
                binding?.ivRightInfo?.visibility = VISIBLE
            }
            else -> {
                binding?.ivLeftInfo?.visibility = GONE
                binding?.ivRightInfo?.visibility = GONE
            }
        }
    }

    val isChecked: Boolean
        get() = binding?.switchShow?.isChecked?:false

    fun setChecked(isChecked: Boolean) {
        binding.switchShow?.setChecked(isChecked)
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        FTAutoTrack.trackViewOnClick(compoundButton)
        if (contentView != null) {
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            contentView?.visibility = visibility
        }
        if (switchListener != null) {
            switchListener?.onCheckedChanged(compoundButton, isChecked)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup waits until inflation finishes, because children declared inside this layout
        // in XML are not added before then. findViewById searches only this view's own hierarchy,
        // so the target must be nested inside it.
        if (itemId != 0) {
            val view = findViewById<View>(itemId)
            contentView = view
            onCheckedChanged(binding?.switchShow,binding?.switchShow?.isChecked?:false)
        }
    }

    fun setSwitchClickable(isClickable: Boolean) {
        binding?.switchShow?.setClickable(isClickable)
        // When the switch is not clickable, the cover view is shown instead, and the handler from
        // setCoverViewClickListener receives its taps.
        binding?.coverView?.visibility = if (isClickable) View.GONE else View.VISIBLE
    }

    fun setCoverViewClickListener(onClickListener: OnClickListener?) {
        binding?.coverView?.setOnClickListener(onClickListener)
    }

    fun setOnLeftInfoClickListener(onClickListener: OnClickListener) {
        binding?.leftCoverView?.setOnClickListener(onClickListener)
    }

    fun setOnRightInfoClickListener(onClickListener: OnClickListener) {
        binding?.leftCoverView?.setOnClickListener(onClickListener)
    }

    fun setSwitchVisibility(visibility: Int) {
        // Only INVISIBLE has an effect, and it disables the switch. Other values leave it as it
        // is, and the switch itself is never hidden.
        if (visibility == View.INVISIBLE) {
            binding?.switchShow?.setEnabled(false)
        }
    }

    fun setContentView(view: View) {
        FTAutoTrack.trackViewOnClick(ZalnotixSwitchLayout::class.java,view)
        contentView = view
        // Applies the current switch state at once, so the new view is visible only while the
        // switch is checked.
        onCheckedChanged(binding?.switchShow,binding?.switchShow?.isChecked?:false)
    }

    fun setTitle(title: String?) {
        binding.tvSwitchTitle?.text = title
    }

    fun setListener(listener: SwitchCheckedListener?) {
        switchListener = listener
    }

    companion object
}
