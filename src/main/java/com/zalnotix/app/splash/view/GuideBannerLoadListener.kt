/*
 * Loads guide banner images in a chain, one listener per position. Whether an image loads or
 * fails, the listener asks the activity to load position + 1, so the chain continues to later
 * positions. A successful load also inserts that banner into the banner view's data first.
 */
package com.zalnotix.app.splash.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.zalnotix.app.splash.model.GuideBannerBean
import imageloader.ImageLoadListener
import imagesource.LoadSource
import imagetarget.LoadTarget

class GuideBannerLoadListener(
    private val activity: GuideActivity,
    private val banners: List<GuideBannerBean>,
    private val position: Int
) : ImageLoadListener<Drawable> {
    override fun onLoaded(
        resource: Drawable?,
        model: Any?,
        target: LoadTarget<Drawable>?,
        dataSource: LoadSource?
    ): Boolean {
        // If the binding or banner view is gone, it returns before calling loadBannerImage, which
        // ends the chain.
        val binding = activity.binding ?: return true
        val banner = binding.bannerView ?: return true
        val oldData = banner.data.size
        val newData = this.banners[this.position]
        val data = banner.i.c
        // The insert index is the banner's current data size. For example, with 2 items shown, the
        // new banner goes in at index 2. The insert is skipped if the view is detached or the
        // index is past the end of the list.
        if (banner.isAttachedToWindow && oldData >= 0 && oldData <= data.size) {
            data.add(oldData, newData)
            banner.i.notifyDataSetChanged()
            banner.e(banner.currentItem)
            banner.d(data)
        }
        activity.loadBannerImage(
            position + 1,
            this.banners
        )
        return true
    }

    override fun onLoadError(e: GlideException?, model: Any?, target: LoadTarget<Drawable>?): Boolean {
        activity.loadBannerImage(
            position + 1,
            this.banners
        )
        return true
    }
}
