/*
 * Supplies the share widget with a bitmap of the OrderShareDialog's content and reports finished
 * shares to analytics. A completion event is tracked only when both the platform and the
 * instrument symbol are present, and a successful share closes the dialog.
 */
package com.zalnotix.module.trade.dialog

import android.graphics.Bitmap
import app.util.ViewUtils
import analytics.EventTracker
import com.zalnotix.module.core.widgets.SharesView
import com.zalnotix.module.trade.trade.manager.TradeDataManager

class ShareViewCallback(val popup: OrderShareDialog) : SharesView.ShareCallback {

    override fun getBitmap(): Bitmap? = ViewUtils.captureViewBitmap(popup.binding.shareContent)

    override fun onShareComplete(platform: String?) {
        // Shares without a platform are not tracked.
        if (platform == null) return
        val instrument = TradeDataManager.shareManager().quotations[popup.instrumentSymbol]
        // The category falls back to "none" when the symbol has no quotation entry.
        val category = instrument?.type ?: "none"
        val symbol = popup.instrumentSymbol
        if (symbol.isNullOrEmpty())
            return
        // Tab 0 reports "sharePl", and every other tab reports "shareRatio".
        val type = if (popup.selectedTab == 0) "sharePl" else "shareRatio"
        val goods = popup.binding.goodsText.text.toString()
        EventTracker.trackOrderShare(
            popup.executed,
            3,
            popup.shareType,
            platform,
            type,
            goods,
            category,
            symbol
        )
    }

    override fun onShareSuccess() {
        popup.dismiss()
    }
}
