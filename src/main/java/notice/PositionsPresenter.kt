package notice

import mvp.RxSchedulers
import order.OrderStatus

abstract class PositionsPresenter : RxSchedulers<PositionsView>() {
    abstract fun bindStatus(status: OrderStatus)
    /**
     * Binds the list to one symbol's orders of the given status.
     */
    abstract fun bindStatus(orderSymbol: String, status: OrderStatus)
    abstract fun onResume()
    abstract fun onStop()
}
