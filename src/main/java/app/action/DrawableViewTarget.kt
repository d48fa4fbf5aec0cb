/*
 * A Glide target that puts the loaded drawable into the ImageView's background rather than its
 * image; clearing the load leaves the background unchanged.
 */
package app.action

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableViewTarget(val imageView: ImageView) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        imageView.background = resource
    }
}
