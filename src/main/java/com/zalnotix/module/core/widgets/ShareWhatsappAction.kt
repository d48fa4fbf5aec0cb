/*
 * Shares the bitmap to WhatsApp via SocialShareHelper, then reports "whatsapp" to the SharesView
 * callback on success or null on failure; a null callback skips reporting.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.action.SocialShareHelper

/**
 * Share to WhatsApp
 */
class ShareWhatsappAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result = SocialShareHelper.shareImageToWhatsApp(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (result) "whatsapp" else null)
    }
}
