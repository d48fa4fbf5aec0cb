/*
 * A rounded button container that switches between enabled and a disabled loading state with a
 * spinning image. setViewState sets both the enabled flag and the spinner. The rotation animator
 * is made on first use and reused, and onDetachedFromWindow cancels it and drops it.
 */
package com.zalnotix.module.core.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetConfirmViewBinding

class ZalnotixConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetConfirmViewBinding

    private var rotateAnimator: ObjectAnimator? = null

    init {
        setBackgroundResource(R.drawable.btn_selector_b1_b3_corner10)
        val view = View.inflate(context, R.layout.widget_confirm_view, this)
        binding = WidgetConfirmViewBinding.bind(view)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * 设置状态
     * [isEnable] true 可用，否则不可用并显示旋转的加载图标
     */
    fun setViewState(isEnable: Boolean) {
        isEnabled = isEnable
        val loadingImage = binding.loadingImage
        if (loadingImage != null) {
            loadingImage.visibility = if (isEnable) GONE else View.VISIBLE
        }
        if (isEnable) {
            // Cancel keeps the animator, so the next disable restarts it.
            rotateAnimator?.cancel()
        } else {
            if (loadingImage != null) {
                // One animator is made on the first disable and reused after that. It turns the
                // image from 0 to 360 degrees each second at a steady rate and repeats until
                // enabled again or detached.
                if (rotateAnimator == null) {
                    rotateAnimator = ObjectAnimator
                        .ofFloat(loadingImage, "rotation", 0f, 360f)
                }
                rotateAnimator?.apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                    start()
                }
            }
        }
    }
}
