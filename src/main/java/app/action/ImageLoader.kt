/*
 * Wraps Glide loads: into an ImageView's background with rounded corners, into a callback target
 * that reports the image's aspect ratio, and a cache preload. loadImageSimple and
 * loadImageWithDefaults both route to loadImageWithCallbacks, fixing the cache settings and
 * reading bit flags in their last argument to drop chosen arguments. Every url-based load passes
 * the URL through WebUrls.replaceHost and uses the application context, so it is not bound to a
 * screen's lifecycle.
 */
package app.action

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zalnotix.module.base.BaseApplication
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import image.RoundedCornersTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.transition.Transition

/**
 *  图片加载工具封装，借助Glide
 */
object ImageLoader {

    fun loadImage(imageView: ImageView, errorResourceId: Int, topRadius: Int, bottomRadius: Int) {
        // Glide picks the RequestManager of the Fragment or Activity that holds the view.
        Glide.with(imageView).`as`(Drawable::class.java)
            .error(errorResourceId)
            .transform(RoundedCornersTransform(imageView, topRadius, bottomRadius))
            .into(DrawableViewTarget(imageView))
    }

    fun loadImageWithCallbacks(
            urlString: String,
            placeholderDrawable: Drawable?,
            allowDiskCaching: Boolean,
            diskCache: DiskCacheStrategy,
            height: Int, complete: Function2<Float, Drawable?, Unit>,
            onError: Function1<Drawable?, Any?>?,
            onStart: Function1<Drawable?, Any?>?
    ) {
        // skipMemoryCache takes allowDiskCaching as given: true bypasses the memory cache,
        // whatever diskCache sets for the disk.
        Glide.with(BaseApplication.instance)
                .load(WebUrls.replaceHost(urlString))
                .placeholder(placeholderDrawable)
                .skipMemoryCache(allowDiskCaching)
                .diskCacheStrategy(diskCache)
                .let {
                    // height serves as the corner radius in pixels: 12 rounds every corner by 12,
                    // and 0 or less leaves the corners square.
                    if (height > 0) {
                        it.transform(RoundedCorners(height))
                    } else {
                        it
                    }
                }
                .into(object : CustomTarget<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE) {
                    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                        val drawable = resource
                        // The ratio is width over height, so 1080 by 1920 gives 0.5625; a zero
                        // height yields infinity or NaN instead of throwing.
                        val vertical = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                        complete.invoke(vertical, drawable)
                    }

                    // On failure onStart runs before onError, both given the failure placeholder;
                    // a null callback is skipped.
                    override fun onLoadFailed(placeholder: Drawable?) {
                        onStart?.invoke(placeholder)
                        onError?.invoke(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }


    // 掩码中对应的位被置上时，该参数按空值处理
    fun loadImageSimple(url: String, completionHandler: Function2<Float, Drawable?, Unit>, onLoadStarted: Function1<Drawable?, Any?>?, maskWallpaperErrorDialogShowCount: Int) {
        // Only bit 0x80 counts here, and it drops onLoadStarted; the memory cache is used, decoded
        // resources are cached on disk, and there is no placeholder, rounding or error callback.
        loadImageWithCallbacks(url, null, false, DiskCacheStrategy.RESOURCE, 0, completionHandler, null, if (maskWallpaperErrorDialogShowCount and 0x80 != 0) null else onLoadStarted)
    }

    fun loadImageWithDefaults(
            urlString: String,
            placeholderDrawable: Drawable?,
            height: Int, action: Function2<Float, Drawable?, Unit>,
            onLoadFailed: Function1<Drawable?, Any?>?,
            maskWallpaperErrorDialogShowCount: Int
    ) {
        // Bits 2, 4 and 0x10 drop the placeholder, the corner rounding and the failure callback,
        // so a mask of 6 loads with square corners and no placeholder but keeps onLoadFailed. This
        // path uses neither the memory nor the disk cache.
        loadImageWithCallbacks(
                urlString, if (maskWallpaperErrorDialogShowCount and 2 == 0){ placeholderDrawable} else { null },
                true, DiskCacheStrategy.NONE,
                if (maskWallpaperErrorDialogShowCount and 4 == 0){ height} else { 0 }, action,
                if (maskWallpaperErrorDialogShowCount and 0x10 == 0){ onLoadFailed} else { null },
                null
        )
    }


    fun loadImageSized(width: Int, height: Int, urlString: String) {
        // Preloads into Glide's caches without a target: at width by height when both are
        // non-zero, otherwise at the original size, with DiskCacheStrategy.ALL keeping source and
        // transformed data on disk.
        Glide.with(BaseApplication.instance)
            .load(WebUrls.replaceHost(urlString))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply {
                if (width != 0 && height != 0) {
                    preload(width, height)
                } else {
                    preload(Int.MIN_VALUE, Int.MIN_VALUE)
                }
            }
    }

}
