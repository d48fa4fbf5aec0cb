/*
 * Full-screen image viewer: the caller passes an image URL as the "url" extra, initData loads it
 * into the ivSrc view with Glide, and initListener attaches a pinch listener and closes the screen
 * on a tap. The listener instance is kept in pinchListener so that onDestroy can detach the same
 * object before the base teardown. While zoomed is true, the back key resets the image instead of
 * leaving the screen.
 */
package com.zalnotix.module.trade.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.databinding.ActivityZoomImageBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.strategy.ui.ZoomImageListener

class ZoomImageActivity : BaseVBActivity<ActivityZoomImageBinding>() {

    companion object {
        /**
         * 通过 BaseVBActivity.start 打开
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, ZoomImageActivity::class.java)
            intent.putExtra("url", url)
            BaseVBActivity.start(context, intent)
        }

        /**
         * 以指定的 options 打开
         */
        fun startActivity(context: Activity, url: String, options: Bundle?) {
            // Starts directly on the given activity so the options bundle, such as transition
            // animations, is passed on; the other overload goes through BaseVBActivity.start
            // instead.
            val intent = Intent(context, ZoomImageActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent, options)
        }
    }

    var zoomed: Boolean = false

    var pinchListener: ZoomImageListener? = null

    override fun initView() {
    }

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(null, null, true)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        // With no url extra nothing is loaded and the view stays empty.
        url?.let {
            val sourceImage = binding!!.ivSrc
            // Caches the decoded resource on disk and keeps memory caching on, so reopening the
            // same URL can skip the network.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .priority(Priority.NORMAL)
            Glide.with(sourceImage.context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(sourceImage)
        }
    }

    override fun initListener() {
        pinchListener = ZoomImageListener(this)
        binding?.ivSrc?.let {
            pinchListener?.let { listener -> it.addPinchImageViewListener(listener) }
            // A tap anywhere on the image closes the viewer.
            it.setOnClickListener { finish() }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only reports the click to the two analytics SDKs.
        FTAutoTrack.trackViewOnClick(ZoomImageActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        binding?.ivSrc?.let {
            // Removes the exact instance added in initListener; clearing the field afterwards
            // releases the listener, which was built with this activity.
            pinchListener?.let { listener -> it.removePinchImageViewListener(listener) }
        }
        pinchListener = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 已缩放时返回键先复原图片
        if (keyCode == KeyEvent.KEYCODE_BACK && zoomed) {
            // initImage restores the image, and returning true consumes the back press so the
            // activity stays open.
            binding?.ivSrc?.initImage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
