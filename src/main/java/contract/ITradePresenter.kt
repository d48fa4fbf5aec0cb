package contract

import mvp.RxSchedulers

/**
 * 交易页: its operation content and the bonus details.
 */
abstract class ITradePresenter : RxSchedulers<TradeView>() {
    abstract fun loadOperationInfo()

    abstract fun getBonusDetail()
}
