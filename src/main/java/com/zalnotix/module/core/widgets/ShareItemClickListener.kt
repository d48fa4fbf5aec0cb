/*
 * Handles taps on the share banner by mapping each item's type to an action on its SharesView.
 * Most types pass runWithBitmap a lambda that hands the view's activity and bitmap to a
 * SocialShareHelper call and reports the channel name through the view's callback. Type 11, the
 * save item, and type 5, the Zalo item, pass prebuilt handler objects instead. After any type,
 * known or not, the callback's onComplete is called.
 */
package com.zalnotix.module.core.widgets

import com.zalnotix.module.trade.trade.view.UiActionFunction
import com.zalnotix.module.user.setting.security.presenter.CallbackDispatcher
import app.action.SocialShareHelper

class ShareItemClickListener(private val sharesView: SharesView) :
    SharesAdapter.OnShareClickListener {
    override fun onShareClick(info: SocialShareInfo) {
        val id: Int = info.type
        // Never assigned in this method, so a share whose helper returns false reports null as its
        // channel.
        var channel: String? = null
        val view = sharesView
        view.run {
            when (id) {
                11 -> {
                    // 保存图片
                    runWithBitmap(CallbackDispatcher(this, 2))
                }

                // runWithBitmap calls this lambda straight away when the activity is alive and a
                // bitmap exists, so onShared comes before onComplete. If either is missing,
                // neither the share nor onShared happens.
                1 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToWhatsApp(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "whatsapp" else channel)
                }
                2 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToFacebook(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "facebook" else channel)
                }
                4 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToMessenger(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "messenger" else channel)
                }
                3 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToLine(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "line" else channel)
                }
                6 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToInstagram(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "instagram" else channel)
                }
                8 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToTwitter(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "twitter" else channel)
                }
                7 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageToTelegram(act, bitmap, "", "", true)
                    callback?.onShared(if (shared) "telegram" else channel)
                }
                // Unlike the others, shareImageViaSystem takes no trailing flag.
                12 -> runWithBitmap { act, bitmap ->
                    val shared = SocialShareHelper.shareImageViaSystem(act, bitmap, "", "")
                    callback?.onShared(if (shared) "more" else channel)
                }
                5 -> runWithBitmap(UiActionFunction(this, 3))
                else -> {}
            }
            // Runs even when runWithBitmap skipped its function or the type matched no branch.
            callback?.let {
                it.onComplete()
            }
        }
    }
}
