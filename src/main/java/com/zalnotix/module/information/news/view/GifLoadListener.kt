/*
 * Makes a loaded GIF play a single pass and registers an animation callback on it, built from the
 * view and resource id given to the constructor. Returning false from both handlers leaves Glide
 * to do its usual work.
 */
package com.zalnotix.module.information.news.view

import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Passes each loaded GIF, with the target view and resourceId, to OnResourceReadyAnimationCallback. Both
 * handlers return false.
 */
class GifLoadListener(
    private val imageView: ImageView,
    private val resourceId: Int
) : RequestListener<GifDrawable> {

    override fun onResourceReady(res: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        res.let {
            // Plays the GIF once instead of looping it.
            it.setLoopCount(1)
            it.registerAnimationCallback(
                OnResourceReadyAnimationCallback(imageView, resourceId, it)
            )
        }
        // False lets Glide place the drawable into the target itself.
        return false
    }

    /**
     * No callback is registered on failure, and false leaves the failure to Glide's default
     * handling.
     */
    override fun onLoadFailed(gl: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }

}
