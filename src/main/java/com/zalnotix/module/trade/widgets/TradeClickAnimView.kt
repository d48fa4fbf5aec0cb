/*
 * A vertical layout that loops a Lottie finger-click animation loaded from the asset path, hides
 * itself when its close view is tapped, and cancels the animation once detached.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetClickAnimViewBinding

class TradeClickAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var closeClickListener: OnCloseClickListener? = null
    val binding =
        WidgetClickAnimViewBinding.bind(View.inflate(context, R.layout.widget_click_anim_view, this))

    init {
        orientation = VERTICAL
        binding?.apply {
            animView.apply {
                setAnimation("animators/finger_click_anim.json")
                // Repeats without end, so the animation runs until it is cancelled.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
        binding?.close?.setOnClickListener {
            // Resolves to this whole view, not the close button, since the binding has no
            // visibility.
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless loop when the view leaves the window.
        binding?.animView?.cancelAnimation()
    }

    interface OnCloseClickListener

    fun setOnCloseClickListener(listener: OnCloseClickListener) {
        closeClickListener = listener
    }
}
