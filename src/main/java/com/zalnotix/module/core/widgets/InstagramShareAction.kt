package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import com.zalnotix.module.core.utils.ShareIntents

/**
  @Mark        : 分享到Instagram
*/
internal class InstagramShareAction(private val view: SharesView) : (Activity, Bitmap) -> Unit {

    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = ShareIntents.shareToInstagramStory(act, bmp, "", "", true)
        // A failed share reports null instead of a platform name, so the callback fires either
        // way.
        val platform = if (shared) "instagram" else null
        view.shareCallback?.onShareResult(platform)
    }
}//end class InstagramShareAction
