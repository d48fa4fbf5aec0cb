/*
 * Shares the bitmap to Twitter via SocialShareHelper, then reports "twitter" to the SharesView
 * callback on success or null on failure; a null callback skips reporting.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.action.SocialShareHelper

/**
 * Share to Twitter
 */
class ShareTwitterAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result = SocialShareHelper.shareImageToTwitter(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (result) "twitter" else null)
    }
}
