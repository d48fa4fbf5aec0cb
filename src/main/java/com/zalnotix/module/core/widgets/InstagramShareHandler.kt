/*
 * Shares a bitmap to Instagram through SocialShareHelper and reports to the SharesView callback,
 * passing "instagram" on success and null otherwise.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import app.action.SocialShareHelper

class InstagramShareHandler(private val sharesView: SharesView) : (Activity, Bitmap) -> Unit {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = SocialShareHelper.shareImageToInstagram(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (shared) "instagram" else null)
    }
}
