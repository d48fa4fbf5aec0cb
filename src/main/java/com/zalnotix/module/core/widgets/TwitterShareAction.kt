/*
 * Shares a bitmap to Twitter via SocialShareHelper and reports the result to the owning
 * SharesView's callback.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import app.action.SocialShareHelper

/**
  @Mark        : Twitter Share Action
*/
internal class TwitterShareAction(private val view: SharesView) : (Activity, Bitmap) -> Unit {

    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = SocialShareHelper.shareImageToTwitter(act, bmp, "", "", true)
        // The helper's boolean picks between "twitter" and null.
        val platform = if (shared) "twitter" else null
        view.shareCallback?.onShareResult(platform)
    }

}//end class TwitterShareAction
