/*
 * A bottom sheet that lists five auto-lock choices, highlights the one stored under "lock_time"
 * and reports the choice when it closes. initData loads the stored value, with TIME_NO as the
 * default, and each option's click listener updates selectedTime and moves the highlight.
 * onDismiss hands selectedTime to the listener l. The dialog never writes the store itself, so
 * saving the value is left to the listener.
 */
package com.zalnotix.module.user.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.util.KeyValueStore
import app.util.ViewUtils
import com.zalnotix.module.base.R
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.user.databinding.DialogLockTimeBinding

class LockTimeDialog(var l: LockTimeListener? = null) :
    BaseBottomSheetDialogFragment<DialogLockTimeBinding>() {

    /**
     * Holds a time in milliseconds or one of the two markers, -1 for no auto-lock and 0 for
     * immediate.
     */
    private var selectedTime = TIME_NO // 当前选中的锁定时间

    /**
     * Taken from the first view that is highlighted, before it is recoloured, and used afterwards
     * to restore the options that are not selected.
     */
    private var defaultTextColors: ColorStateList? = null

    companion object {
        val TIME_NO = -1
        val TIME_IMME = 0

        // Lock times in milliseconds
        val TIME_5 = 5 * 60 * 1000
        val TIME_10 = 10 * 60 * 1000
        val TIME_30 = 30 * 60 * 1000

        fun getInstance(l: LockTimeListener? = null): LockTimeDialog {
            return LockTimeDialog(l)
        }
    }

    override fun initData() {
        // The stored value must equal one of the constants exactly; any other value, such as
        // 60000, falls to else, so nothing is highlighted, yet that value is still sent back
        // unchanged on dismiss.
        selectedTime = KeyValueStore.getIntValue(TIME_NO, "lock_time", true)
        viewBinding?.run {
            when (selectedTime) {
                TIME_IMME -> highlightSelectedOption(immediateText)

                TIME_5 -> highlightSelectedOption(fiveMinText)

                TIME_10 -> highlightSelectedOption(tenMinText)

                TIME_30 -> highlightSelectedOption(thirtyMinText)

                TIME_NO -> highlightSelectedOption(noText)

                else -> {}
            }
        }
    }


    override fun initListener() {
        viewBinding?.run {
            immediateText.setOnClickListener {
                selectedTime = TIME_IMME
                highlightSelectedOption(immediateText)
            }
            fiveMinText.setOnClickListener {
                selectedTime = TIME_5
                highlightSelectedOption(fiveMinText)
            }
            tenMinText.setOnClickListener {
                selectedTime = TIME_10
                highlightSelectedOption(tenMinText)
            }
            thirtyMinText.setOnClickListener {
                selectedTime = TIME_30
                highlightSelectedOption(thirtyMinText)
            }
            noText.setOnClickListener {
                selectedTime = TIME_NO
                highlightSelectedOption(noText)
            }
        }
    }

    private fun highlightSelectedOption(selectedView: BoldTextView) {
        if (defaultTextColors == null) defaultTextColors = selectedView.textColors
        viewBinding?.run {
            // Every option is reset first, so only one option at a time shows the highlight colour
            // and the tick.
            listOf(immediateText, fiveMinText, tenMinText, thirtyMinText, noText).forEach { option ->
                defaultTextColors?.let { option.setTextColor(it) }
                option.setCompoundDrawablesRelative(null, null, null, null)
            }
        }
        // 加载图标并设置颜色
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.svg_ic_tick)?.apply {
            // 设置图标大小
            val iconSize = ViewUtils.dpToPx(20f)
            // setCompoundDrawablesRelative uses the drawable's bounds as they are, unlike the
            // WithIntrinsicBounds variant, so without these bounds the tick would be drawn at zero
            // size.
            setBounds(0, 0, iconSize, iconSize)
        }

        selectedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ct_text_highlight))
        selectedView.setCompoundDrawablesRelative(null, null, drawable, null)
    }


    override fun initView() {
        viewBinding?.run {
            immediateText.text = getString(R.string.immediately)
            fiveMinText.text = "5 ${getString(R.string.mins)}"
            tenMinText.text = "10 ${getString(R.string.mins)}"
            thirtyMinText.text = "30 ${getString(R.string.mins)}"
            noText.text = getString(R.string.no_auto_lock)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every kind of dismissal, including back and swipe, so the listener always
        // gets a value; if no option was tapped, that value is the stored one.
        l?.onTimeSelected(selectedTime)
    }

    interface LockTimeListener {
        fun onTimeSelected(time: Int)
    }

}
