/*
 * Routes a tapped share item to the action for its numeric type and passes each action to
 * withStoragePermission on the SharesView, then fires onShareSuccess.
 */
package com.zalnotix.module.core.widgets

class SharesItemClickHandler(
    private val sharesView: SharesView
) : SharesAdapter.OnShareClickListener {
    override fun onShareClick(info: SocialShareInfo) {
        sharesView.apply {
            when (info.type) {
                5 -> withStoragePermission(ShareZaloUploadAction(this)) // Zalo
                2 -> withStoragePermission(ShareFacebookAction(this)) // Facebook
                4 -> withStoragePermission(ShareMessengerAction(this)) // Messenger
                3 -> withStoragePermission(ShareLineAction(this)) // Line
                1 -> withStoragePermission(ShareWhatsappAction(this)) // WhatsApp
                11 -> withStoragePermission(SaveImageAction(this)) // 保存圖片
                12 -> withStoragePermission(ShareMoreAction(this)) // 更多
                7 -> withStoragePermission(TelegramShareHandler(this)) // Telegram
                6 -> withStoragePermission(InstagramShareHandler(this)) // Instagram
                8 -> withStoragePermission(ShareTwitterAction(this)) // X
            }
            // Runs for every click, including a type that matches no branch, once
            // withStoragePermission returns. The per-platform result arrives separately through
            // onShareComplete from handlers such as InstagramShareHandler.
            shareCallback?.onShareSuccess()
        }
    }
}
