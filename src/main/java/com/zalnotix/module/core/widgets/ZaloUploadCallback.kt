/*
 * Handles the upload response. Only when it is successful and carries a non-empty image URL does
 * it share that URL as a Zalo feed and report "zalo" to the SharesView callback.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.UploadImageInfo
import app.action.SocialShareHelper

/**
 * Callback for Zalo upload
 */
class ZaloUploadCallback(private val activity: Activity, private val sharesView: SharesView) :
    Function1<BaseInfo<UploadImageInfo>, Unit> {

    override fun invoke(result: BaseInfo<UploadImageInfo>) {
        val url = result.value?.url
        // Any other response returns without reporting, so a failed upload never sends null to the
        // callback.
        if (!result.isSuccessful || url.isNullOrEmpty()) return
        SocialShareHelper.shareFeedToZalo(activity, true, url, "", "")
        sharesView.shareCallback?.onShareComplete("zalo")

    }
}
