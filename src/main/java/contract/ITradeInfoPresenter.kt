package contract

import mvp.RxSchedulers

/**
 * 品种信息: loads one instrument by its code.
 */
abstract class ITradeInfoPresenter : RxSchedulers<ITradeInfoView>() {
    abstract fun loadData(instrumentCode: String)
}
