/*
 * Adds an update call that takes a string map of parameters, typed to UpdatePositionView.
 */
package app.order.edit

import com.zalnotix.module.trade.position.presenter.BaseEditOrderDetailsPresenter

/**
 * 止盈止损Presenter
 *
 */
abstract class UpdatePositionPresenter : BaseEditOrderDetailsPresenter<UpdatePositionView>() {
    abstract fun update(params: Map<String, String>)
}
