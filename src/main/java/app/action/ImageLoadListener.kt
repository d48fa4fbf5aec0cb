/*
 * A Glide listener that, once an image loads, writes true under the url key in KeyValueStore; a
 * failed load writes nothing. Both callbacks return false, so Glide still delivers the result to
 * the target itself.
 */
package app.action

import android.graphics.drawable.Drawable
import app.util.KeyValueStore
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片加载监听回调
 * @property url 当前图片加载的url
 */
class ImageLoadListener(
        val url: String
) : RequestListener<Drawable> {

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        KeyValueStore.putBoolean(url, true,false)
        return false
    }
}
