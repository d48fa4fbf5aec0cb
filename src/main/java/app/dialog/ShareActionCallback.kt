/*
 * Connects the share sheet to ShareOrderDialog. It supplies the trend view as the image to share,
 * dismisses the dialog when sharing completes, and logs a share event for each chosen channel.
 */
package app.dialog

import android.graphics.Bitmap
import com.zalnotix.module.core.widgets.SharesView
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.util.BitmapUtils
import analytics.EventTracker

class ShareActionCallback(private val dialog: ShareOrderDialog) :
    SharesView.ShareCallback {
    override fun onShared(channelName: String?) {
        // Nothing is logged without a channel name or a non-empty instrument symbol. The quotation
        // type defaults to "none" when no quote is cached for the symbol.
        if (channelName != null) {
            val quoteMap =
                TradeDataManager.Companion.shareManager().quotations
            val qi: QuotationInfo? = quoteMap[dialog.instrumentSymbol]
            val type = qi?.type ?: "none"
            val symbol: String? = dialog.instrumentSymbol
            if (symbol != null && symbol.length != 0) {
                // Tab 0 is tracked as sharePl and any other tab as shareRatio. The profit is the
                // text currently shown in tvPl.
                val contentTrack = if (dialog.selectedTab == 0) "sharePl" else "shareRatio"
                val profit: String =
                    dialog.binding.tvPl.text.toString()
                EventTracker.trackOrderShare(
                    dialog.executed,
                    3,
                    dialog.source,
                    channelName,
                    contentTrack,
                    profit,
                    type,
                    symbol
                )
            }
        }
    }

    override fun onComplete() {
        dialog.dismiss()
    }

    override fun getBitmap(): Bitmap? {
        return BitmapUtils.toBitmap(dialog.binding.mtvTrendView)
    }
}
