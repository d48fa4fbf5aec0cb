/*
 * Glide target for the operation bar image: once the image is ready it is shown at a height set by
 * its aspect ratio, and when loading fails the view is hidden.
 */
package com.zalnotix.module.trade.widgets

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.databinding.WidgetOperationBarViewBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Int.MIN_VALUE for both sizes is Glide's original-size value, so the drawable arrives at its
 * intrinsic dimensions.
 */
class OperationBarImageTarget(val binding: WidgetOperationBarViewBinding) : CustomTarget<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(t: Drawable, s: Transition<in Drawable>?) {
        val b = binding
        b.operationImage.visibility = View.VISIBLE
        val aspectRatio = t.intrinsicWidth.toFloat() / t.intrinsicHeight.toFloat()
        val screenShortSide = ViewUtils.getScreenShortSide()
        // Keep the image's aspect ratio at the screen's short-side width.
        b.operationImage.run {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                // For example, a 600 by 200 image has ratio 3, so on a screen with a 1080 px short
                // side the height is 360.
                height = (screenShortSide / aspectRatio).toInt()
            }
            setImageDrawable(t)
        }
    }

    override fun onLoadFailed(error: Drawable?) {
        // GONE rather than INVISIBLE, so a failed image takes no layout space.
        binding.operationImage.visibility = View.GONE
    }
}
