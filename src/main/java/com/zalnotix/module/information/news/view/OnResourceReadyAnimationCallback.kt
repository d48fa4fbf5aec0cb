/*
 * Once registered on a Glide GifDrawable, this callback reacts to that GIF's end event by changing
 * the stored ImageView and removing itself from the GIF's callback list.
 */
package com.zalnotix.module.information.news.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Restores the static image once the GIF animation has finished.
 */
class OnResourceReadyAnimationCallback(
        val imageView: ImageView,
        val resourceId: Int,
        val gifDrawable: GifDrawable
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        imageView.setImageResource(resourceId)
        // Because the callback unregisters itself inside onAnimationEnd, restarting the same GIF
        // later no longer swaps the image back.
        gifDrawable.unregisterAnimationCallback(this)
    }
}
