/*
 * Adds an update call that takes a string map of parameters, typed to UpdateOrderView.
 */
package app.order.edit

import com.zalnotix.module.trade.position.presenter.BaseEditOrderDetailsPresenter

/**
 * 修改挂單的P
 *
 */
abstract class UpdateOrderPresenter : BaseEditOrderDetailsPresenter<UpdateOrderView>() {
    abstract fun updateOrder(params: Map<String, String>)
}
