/*
 * Offers the bitmap to other apps through SocialShareHelper.shareImageViaSystem, then reports
 * "more" to the SharesView callback on success or null on failure; a null callback skips
 * reporting.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.action.SocialShareHelper

/**
 * Share to other applications
 */
class ShareMoreAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result = SocialShareHelper.shareImageViaSystem(act, bmp, "", "")
        sharesView.shareCallback?.onShareComplete(if (result) "more" else null)
    }
}
