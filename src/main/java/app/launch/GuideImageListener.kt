/*
 * Continues the sequential preload started by GuideBanners.loadBannerImage. On success it hands
 * the loaded banner to the callback, and on success or failure it requests the next position, so
 * one failed image does not stop the rest.
 */
package app.launch

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.engine.GlideException
import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.DispatchingFunction1
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GuideImageListener(
    @JvmField val position: Int,
    @JvmField val listener: DispatchingFunction1,
    @JvmField val activity: GuideActivity,
    @JvmField val banners: List<GuideBannerBean>
) : RequestListener<Drawable> {

    /**
     * Returning true marks the event as handled, so Glide does not pass the resource on to the
     * target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        listener.invoke(banners[position])
        val nextIndex = position + 1
        GuideBanners.loadBannerImage(nextIndex, listener, activity, banners)
        return true
    }

    override fun onLoadFailed(e1: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val nextIndex = position + 1
        GuideBanners.loadBannerImage(nextIndex, listener, activity, banners)
        return true
    }
}
