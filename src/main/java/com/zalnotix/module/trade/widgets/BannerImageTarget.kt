/*
 * Receives a banner drawable from Glide and records an impression. It then sizes the image view to
 * the screen's short side minus margins, keeping the drawable's aspect ratio, and reports success
 * through the optional callback. A failed load hides the view and reports failure instead.
 */
package com.zalnotix.module.trade.widgets

import analytics.EventTracker
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeOperationImgBinding
import app.util.ViewUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Int.MIN_VALUE for both dimensions is Glide's SIZE_ORIGINAL, so the drawable is delivered at its
 * own size.
 */
class BannerImageTarget(val info: OperationImpressionInfo,
                        val imageView: TradeOperationImageView,
                        val binding: WidgetTradeOperationImgBinding,
                        val callback: ((success:Boolean,cacheUsed:Boolean) -> Unit)?) : CustomTarget<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        EventTracker.trackAdvertiseImpression("banner",
            "position", info.event)

        imageView.isVisible = true
        // The width-to-height ratio sets the height. For example, a 750x250 image gives a ratio of
        // 3, so a 1000px width yields a height of 333px.
        val ratio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        val width = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base32dp)

        binding.ivAdvertise.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.height = (width / ratio).toInt()
            layoutParams = params
            setImageDrawable(resource)
        }
        callback?.invoke(true,false)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.isVisible = false
        callback?.invoke(false,false)
    }
}
