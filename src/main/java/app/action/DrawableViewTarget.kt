package app.action

import android.graphics.drawable.Drawable
import android.widget.ImageView
import target.Target
import transition.Transition2

class DrawableViewTarget(val imageView: ImageView) : Target<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition2<in Drawable>?) {
        imageView.background = resource
    }
}
