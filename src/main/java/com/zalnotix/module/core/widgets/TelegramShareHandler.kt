/*
 * Shares a bitmap to Telegram through SocialShareHelper and reports to the SharesView callback,
 * passing "telegram" on success and null otherwise.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import app.action.SocialShareHelper

class TelegramShareHandler(private val sharesView: SharesView) : (Activity, Bitmap) -> Unit {
    override fun invoke(act: Activity, bmp: Bitmap) {
        val shared = SocialShareHelper.shareImageToTelegram(act, bmp, "", "", true)
        sharesView.shareCallback?.onShareComplete(if (shared) "telegram" else null)
    }
}
