/*
 * Shares a bitmap to Instagram through SocialShareHelper and reports the outcome to the callback
 * held by the owning SharesView.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import app.action.SocialShareHelper

/**
  @Mark        : 分享到Instagram
*/
internal class InstagramShareAction(private val view: SharesView) : (Activity, Bitmap) -> Unit {

    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = SocialShareHelper.shareImageToInstagram(act, bmp, "", "", true)
        // A failed share reports null rather than a platform name.
        val platform = if (shared) "instagram" else null
        view.shareCallback?.onShareResult(platform)
    }
}//end class InstagramShareAction
