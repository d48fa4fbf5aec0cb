/*
 * Handles the two click actions of the 2FA verify screen by actionType. Type 0 skips clicks for
 * which v0_2.n(500L, v) is true. It then shows the channel-choice dialog with the activity's
 * whatsAppMode when the country toggle enables WhatsApp verification, and otherwise shows the help
 * dialog. Any other type opens online chat in WebActivity.
 */
package com.zalnotix.module.user.setting.security.view

import android.view.View
import com.google.android.gms.internal.measurement.v0_2
import com.zalnotix.module.core.utils.WebUrls
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.utils.UserDialogUtils
import app.channel.CountryConfigManager

class Verify2FAClickListener(
    val activity: Verify2FAActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(Verify2FAActivity) {
            when (actionType) {
                // 验证方式弹窗
                0 -> {
                    // 防止点击过快导致重复请求
                    if (v0_2.n(500L, v)) return
                    if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen) {
                        UserDialogUtils.showVerifyChannelDialog(
                            activity, activity.whatsAppMode, Verify2FAActivity.DialogCallback(
                                activity)
                        )
                    } else {
                        UserDialogUtils.showVerifyHelpDialog(
                            activity, false, false
                        )
                    }
                }
                // 联系客服
                else -> {
                    // The chat URL gets a suffix for the current 2FA type: 1 appends
                    // "&inputValue=2FASMS", 2 appends "&inputValue=2FAEMAIL", and any other type
                    // appends nothing.
                    val inputParam = when (activity.type) {
                        1 -> "&inputValue=2FASMS"
                        2 -> "&inputValue=2FAEMAIL"
                        else -> ""
                    }
                    WebActivity.startActivity(activity, WebUrls.getH5OnlineChat() + inputParam)
                }
            }
        }
    }
}
