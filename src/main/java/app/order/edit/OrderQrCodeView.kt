/*
 * Receives the QR code URL, which may be null, for display.
 */
package app.order.edit

import notice.TradeBaseView

/**
 * 订单详情分享二维码的View
 *
 */

interface OrderQrCodeView : TradeBaseView {
    fun showQRCode(url: String?)
}
