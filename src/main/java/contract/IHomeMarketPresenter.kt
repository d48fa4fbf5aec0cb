package contract

import mvp.RxSchedulers

/**
 * 首页热门行情: polls the quotations of the given symbols.
 */
abstract class IHomeMarketPresenter : RxSchedulers<IHomeMarketView>() {
    abstract fun loadData(symbs: String)

    abstract fun cancelSub()
}
