/*
 * A rounded banner with a gradient background that inflates its own layout, mirrors its mark icon
 * in right-to-left layouts and forwards taps on its action text to a cancel listener. The listener
 * is dropped when the view leaves the window, so it must be set again after the view is
 * reattached.
 */
package com.zalnotix.module.user.mine.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetClosureViewBinding

class ClosureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: WidgetClosureViewBinding =
        WidgetClosureViewBinding.bind(
            inflate(
                context, R.layout.widget_closure_view, this
            )
        )

    init {
        setBackgroundResource(R.drawable.shape_w24_gradient_corner10)

        binding?.run {
            mirrorViewIfRtl(ivMark)
        }
        // The listener is read at tap time, so one set after construction is still called. With
        // none set, a tap does nothing.
        binding?.tvAction?.setOnClickListener {
            cancelListener?.onCancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelListener = null
    }

    @JvmField
    var cancelListener: OnCancelListener? = null

    fun setOnCancelListener(listener: OnCancelListener) {
        this.cancelListener = listener
    }

    interface OnCancelListener {
        fun onCancel()
    }
}
