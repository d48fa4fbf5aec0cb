package com.zalnotix.module.core.web

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.GlideException
import com.zalnotix.module.base.utils.ToastUtils2
import com.zalnotix.module.core.R
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.core.utils.GlideHelper
import com.zalnotix.module.core.utils.ShareUtils

/**
 * Callback for a permission result. It loads the image at url as a Bitmap and hands it to the
 * share target named by type.
 */
class SharePermissionAction (private val fragment: WebFragment,
                             private val url: String,
                             private val type: String,
                             private val eventName: String,
                             private val data: String,
                             private val isShowRate: Boolean) : (he.e_2) -> Unit {
    
    override fun invoke(permission: he.e_2) {
        // A detached fragment has no activity, so the result is dropped and nothing is shown.
        val context = fragment.activity ?: return
        // c is checked before b. When c is set, only the toast appears.
        if (permission.c) {
            ToastUtils2.show(context.getString(R.string.tip_permission_storage))
        } else {
            if (permission.b) {
                // ShareBitmapListener clears this indicator on both success and failure.
                fragment.showLoading()
                val requestOptions = o0.f()
                    .h(Int.MIN_VALUE, Int.MIN_VALUE)
                val requestBuilder = GlideHelper.glideRequestManager()
                    .b()
                // Load the image from the url as the request model
                requestBuilder.F = url
                requestBuilder.I = true
                val optionsBuilder = requestBuilder.s(requestOptions)
                optionsBuilder.x(ShareBitmapListener(fragment, type, context, eventName, data, isShowRate))
                optionsBuilder.z()
                    .get()
            } else {
                // When neither c nor b is set, the dialog asks the user to grant storage access.
                DialogHelper.showStoragePermissionDialog(context)
            }
        }
    }

    /**
     * A type value that matches no branch shares nothing, but the loading indicator is still
     * hidden.
     */
    class ShareBitmapListener(val fragment: WebFragment,
                              val type: String,
                              val activity: FragmentActivity,
                              val eventName: String,
                              val data: String,
                              val isShowRate: Boolean) : o0.e_2<Bitmap> {
        override fun b(resource: Bitmap?, model: Any, target: p0.i_2<Bitmap>, dataSource: x.a_2): Boolean {
            val bitmap = resource
            fragment.hideLoading()
            // resource may be null and is passed on unchecked. "system" is the only target that
            // takes no isShowRate.
            when (type) {
                "facebook" -> ShareUtils.shareToFacebookPhoto(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "instagram" -> ShareUtils.shareToInstagramStory(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "line" -> ShareUtils.shareToLineImage(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "whats_app" -> ShareUtils.shareToWhatsAppImage(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "fb_message" -> ShareUtils.shareToMessenger(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "system" -> ShareUtils.shareToSystemImage(
                    activity,
                    bitmap,
                    eventName,
                    data)
                "twitter" -> ShareUtils.shareToTwitterImage(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "telegram" -> ShareUtils.shareToTelegramImage(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
            }
            return false
        }

        /**
         * A failed load shares nothing and only clears the loading indicator.
         */
        override fun c(e: GlideException?, model: Any, target: p0.i_2<Bitmap>): Boolean {
            fragment.hideLoading()
            return false
        }
    }
}
