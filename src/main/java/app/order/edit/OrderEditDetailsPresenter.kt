/*
 * Adds loading of a symbol's impression, pro-account info and bonus detail to
 * BaseEditOrderDetailsPresenter, typed to CreateOrderView.
 */
package app.order.edit

import com.zalnotix.module.trade.position.presenter.BaseEditOrderDetailsPresenter

/**
 * 下单详情Presenter
 *
 */
abstract class OrderEditDetailsPresenter : BaseEditOrderDetailsPresenter<CreateOrderView>() {
    abstract fun loadCreateOrderImpression(symbol: String)
    abstract fun loadProAccountInfo()
    abstract fun getBonusDetail()
}
