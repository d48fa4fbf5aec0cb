/*
 * Maps a tapped share item's numeric type to the action that SharesView.shareImage runs, then
 * tells the callback that an item was clicked.
 */
package com.zalnotix.module.core.widgets

/**
  @Mark        : 分享类型点击监听
*/
internal class ShareTypeClickListener(val view: SharesView) : SharesAdapter.OnShareClickListener {

    /**
     * 分享类型点击
     */
    override fun onShareClick(shareInfo: SocialShareInfo) {
        val type = shareInfo.shareType
        // Types 9 and 10, and any other unmatched value, start no action.
        when (type) {
            1 -> view.shareImage(ShareTypeOneAction(view))
            2 -> view.shareImage(ShareTypeTwoAction(view))
            3 -> view.shareImage(ShareTypeThreeAction(view))
            4 -> view.shareImage(MessengerShareAction(view))
            5 -> view.shareImage(ZaloShareAction(view))
            6 -> view.shareImage(InstagramShareAction(view))
            7 -> view.shareImage(TelegramShareAction(view))
            8 -> view.shareImage(TwitterShareAction(view))
            11 -> view.shareImage(SaveImageAction(view))
            12 -> view.shareImage(ShareTypeTwelveAction(view))
        }

        // Runs for every click, matched type or not, after shareImage returns.
        view.shareCallback?.onShareItemClick()
    }//end onShareClick
}
