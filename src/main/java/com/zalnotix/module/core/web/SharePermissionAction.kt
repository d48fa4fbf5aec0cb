/*
 * Handles the outcome of a storage permission request made to share an image from the web page.
 * When access is granted, a loading indicator is shown and Glide loads the image at the url as a
 * full-size bitmap. The nested listener then hides the indicator and passes the bitmap to the
 * share helper that matches the target type. Otherwise the user gets either a toast or a dialog
 * about storage access.
 */
package com.zalnotix.module.core.web

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tbruyelle.rxpermissions2.Permission
import app.util.ToastUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.utils.DialogHelper
import app.action.SocialShareHelper

/**
 * Implemented as a function of Permission, so an instance can be handed straight to a permission
 * result subscription; the constructor captures everything the later share call needs.
 */
class SharePermissionAction (private val fragment: WebFragment,
                             private val url: String,
                             private val type: String,
                             private val eventName: String,
                             private val data: String,
                             private val isShowRate: Boolean) : (Permission) -> Unit {
    
    override fun invoke(permission: Permission) {
        // With no attached activity there is no context for a toast, dialog or Glide request, so
        // the permission result is ignored.
        val context = fragment.activity ?: return
        // The rationale flag is checked before granted. When it is set, only the toast appears.
        if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.show(context.getString(R.string.tip_permission_storage))
        } else {
            if (permission.granted) {
                fragment.showLoading()
                val requestOptions = RequestOptions()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                val requestBuilder = Glide.with(context)
                    .asBitmap()
                    // Load the image from the url as the request model
                    .load(url)
                val optionsBuilder = requestBuilder.apply(requestOptions)
                // The listener, not a view target, receives the bitmap, and submit() starts the
                // load without binding it to any view.
                optionsBuilder.listener(ShareBitmapListener(fragment, type, context, eventName, data, isShowRate))
                optionsBuilder.submit()
            } else {
                // When neither flag is set, the dialog asks the user to grant storage access.
                DialogHelper.showStoragePermissionDialog(context)
            }
        }
    }

    /**
     * Carries the share parameters across the asynchronous load, and clears the loading indicator
     * whether the load succeeds or fails.
     */
    class ShareBitmapListener(val fragment: WebFragment,
                              val type: String,
                              val activity: FragmentActivity,
                              val eventName: String,
                              val data: String,
                              val isShowRate: Boolean) : RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val bitmap = resource
            fragment.hideLoading()
            // A type that matches no branch shares nothing. The system share is the only branch
            // that does not pass isShowRate.
            when (type) {
                "facebook" -> SocialShareHelper.shareImageToFacebook(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "instagram" -> SocialShareHelper.shareImageToInstagram(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "line" -> SocialShareHelper.shareImageToLine(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "whats_app" -> SocialShareHelper.shareImageToWhatsApp(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "fb_message" -> SocialShareHelper.shareImageToMessenger(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "system" -> SocialShareHelper.shareImageViaSystem(
                    activity,
                    bitmap,
                    eventName,
                    data)
                "twitter" -> SocialShareHelper.shareImageToTwitter(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
                "telegram" -> SocialShareHelper.shareImageToTelegram(
                    activity,
                    bitmap,
                    eventName,
                    data,
                    isShowRate)
            }
            // Returning false lets Glide continue its normal handling of the loaded resource.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            // A failed load only clears the indicator, and no message is shown to the user.
            fragment.hideLoading()
            return false
        }
    }
}
