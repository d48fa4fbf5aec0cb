/*
 * Shares the bitmap to Messenger via SocialShareHelper, then reports "messenger" to the SharesView
 * callback when the helper returns true, or null otherwise; a null callback skips reporting.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.action.SocialShareHelper

/**
 * Share to Messenger
 */
class ShareMessengerAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result = SocialShareHelper.shareImageToMessenger(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (result) "messenger" else null)
    }
}
