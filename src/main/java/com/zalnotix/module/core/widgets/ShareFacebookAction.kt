/*
 * Shares the bitmap to Facebook via SocialShareHelper, then reports "facebook" to the SharesView
 * callback on success or null on failure; a null callback skips reporting.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.action.SocialShareHelper

/**
 * Share to Facebook
 */
class ShareFacebookAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result = SocialShareHelper.shareImageToFacebook(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (result) "facebook" else null)
    }
}
