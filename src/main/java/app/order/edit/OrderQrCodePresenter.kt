/*
 * Declares a single QR-code URL request, keyed by a symbol that may be null.
 */
package app.order.edit

import com.zalnotix.module.trade.trade.presenter.BaseOrderDetailsPresenter

/**
 * 订单详情的二维码分享的Presenter
 *
 */
abstract class OrderQrCodePresenter : BaseOrderDetailsPresenter<OrderQrCodeView>() {
    abstract fun getQRCodeUrl(symbol: String?)
}
