/*
 * A padded row with a title and a switch. It reports switch changes and title clicks to one
 * SwitchMenuListener, and the title comes from the titleText attribute when that is set.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.util.ViewUtils
import app.util.setUnDoubleClickListener
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSwitchMenuBinding

class SwitchMenuView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {

    var listener: SwitchMenuListener? = null
    val binding : WidgetSwitchMenuBinding


    init {
        binding = WidgetSwitchMenuBinding.bind(inflate(context, R.layout.widget_switch_menu, this))
        setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0)
        context.obtainStyledAttributes(attr, R.styleable.SwitchMenuView).apply {
            val titleId = getResourceId(R.styleable.SwitchMenuView_titleText, 0)
            // An unset attribute yields 0, so the layout's own title stays.
            if (titleId > 0) binding?.apply { tvTitle.setText(titleId) }
        }.recycle()
        binding?.apply { switchBtn.setOnCheckedChangeListener { _, isChecked -> listener?.onSwitchChanged(isChecked) } }
        binding?.apply { tvTitle.setUnDoubleClickListener { listener?.onMenuClick() } }
    }

    /**
     * An overload taking a SwitchMenuListener; View's own setOnClickListener is left untouched.
     */
    fun setOnClickListener(listener: SwitchMenuListener?) {
        this.listener = listener
    }

    /**
     * Assigning isChecked goes through the change listener, so listener receives onSwitchChanged
     * whenever the state actually changes.
     */
    fun setSwitchEnable(enable: Boolean) {
        binding?.apply { switchBtn?.isChecked = enable }
    }

    fun setSwitchEnableNoEvent(enable: Boolean) {
        binding?.apply { switchBtn?.setCheckedNoEvent(enable) }
    }


    interface SwitchMenuListener {
        fun onSwitchChanged(isChecked: Boolean)
        fun onMenuClick()
    }
}
