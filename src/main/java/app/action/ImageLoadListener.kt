package app.action

import android.graphics.drawable.Drawable
import app.util2.KeyValueStore
import com.bumptech.glide.load.engine.GlideException
import request.LoadListener

/**
 * 图片加载监听回调
 * @property url 当前图片加载的url
 */
class ImageLoadListener(
        val url: String
) : LoadListener<Drawable> {

    override fun onLoadFailed(
            e: GlideException?
    ): Boolean {
        return false
    }

    override fun onResourceReady(
            resource: Any?
    ): Boolean {
        KeyValueStore.putBoolean(url, true,false)
        return false
    }
}
