/*
 * Saves the shared bitmap as a timestamp-named image, passes the save result to
 * SocialShareHelper.dismissAfterDelay, shows a success or failure toast, then reports the outcome
 * to the SharesView callback.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap

import app.util.ToastUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.utils.ImageSaver
import app.action.SocialShareHelper

/**
 * Save image
 */
class SaveImageAction(private val sharesView: SharesView) : Function2<Activity, Bitmap, Unit> {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val result =
            ImageSaver.saveImage(act, bmp, "share_image_" + System.currentTimeMillis())
        SocialShareHelper.dismissAfterDelay(result)
        ToastUtils.show(act.getString(if (result) R.string.save_image_succeed else R.string.save_image_failed))
        // A successful save reports the label "copyline" and a failed one reports null; with no
        // callback set, nothing is reported.
        sharesView.shareCallback?.onShareComplete(if (result) "copyline" else null)
    }
}
