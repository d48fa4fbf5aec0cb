package com.zalnotix.module.trade.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.b_2
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.databinding.ActivityZoomImageBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import u0.a_2
import u0.e_2
import app.strategy.ui.ZoomImageListener

/**
 * Full-screen viewer for the image at the "url" extra; tapping the image closes it.
 */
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
            val intent = Intent(context, ZoomImageActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent, options)
        }
    }

    /**
     * Only onKeyDown reads this. This class never sets it, so back closes the screen unless it is
     * changed from outside.
     */
    var zoomed: Boolean = false

    var pinchListener: ZoomImageListener? = null

    override fun initView() {
    }

    override fun getImmersiveParam(): zh.Triple<Int?, Int?, Boolean> {
        return zh.Triple(null, null, true)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        // Without a url extra nothing is loaded.
        url?.let {
            val sourceImage = binding!!.sourceImage
            val requestBuilder = b_2.e(sourceImage.context).g()
            requestBuilder.x = url
            requestBuilder.z = true
            val options: a_2<e_2> = e_2()
            options.d(g0.j_2.d).o(false).j(com.bumptech.glide.e_2.NORMAL)
            val optionsBuilder = requestBuilder.a(options)
            val transition = l0.f_2()
            transition.a = w0.b_2(com.fasterxml.jackson.core.io.a_2(12, false))
            optionsBuilder.w = transition
            optionsBuilder.w(sourceImage)
        }
    }

    override fun initListener() {
        // Keep this instance, because onDestroy must remove the same listener that was added here.
        pinchListener = ZoomImageListener(this)
        binding?.sourceImage?.let {
            pinchListener?.let { listener -> it.addPinchImageViewListener(listener) }
            it.setOnClickListener { finish() }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(ZoomImageActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        binding?.sourceImage?.let {
            pinchListener?.let { listener -> it.removePinchImageViewListener(listener) }
        }
        // Drops the listener, which holds this activity.
        pinchListener = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 已缩放时返回键先复原图片
        if (keyCode == KeyEvent.KEYCODE_BACK && zoomed) {
            binding?.sourceImage?.initImage()
            // Consumes back, so the first press only resets the zoom.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
