package com.zalnotix.module.information.news.view

import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import o0.e_2
import p0.i_2
import x.a_2

/**
 * Passes each loaded GIF, with the target view and resourceId, to PlayAnimationCallback. Both
 * handlers return false.
 */
class GifLoadListener(
    private val imageView: ImageView,
    private val resourceId: Int
) : e_2<GifDrawable> {

    override fun b(res: GifDrawable, model: Any?, target: i_2<GifDrawable>?, dataSource: a_2?): Boolean {
        res.let {
            it.g = 1
            it.registerAnimationCallback(
                PlayAnimationCallback(imageView, resourceId, it)
            )
        }
        return false
    }

    override fun c(gl: GlideException?, model: Any?, target: i_2<GifDrawable>?): Boolean {
        return false
    }

}
