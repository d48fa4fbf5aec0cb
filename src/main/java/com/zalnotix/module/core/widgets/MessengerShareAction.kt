/*
 * Shares a bitmap to Messenger through SocialShareHelper, then reports the result to the owning
 * SharesView's callback.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import app.action.SocialShareHelper

/**
  @Mark        : Messenger Share Action
*/
internal class MessengerShareAction(private val view: SharesView) : (Activity, Bitmap) -> Unit {

    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = SocialShareHelper.shareImageToMessenger(act, bmp, "", "", true)
        val platform = if (shared) "messenger" else null
        // Nothing is reported when no callback is set.
        view.shareCallback?.onShareResult(platform)
    }
}
