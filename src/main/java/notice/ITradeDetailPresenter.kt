/*
 * Presenter for TradeDetailView: loads a symbol's detail and adds or removes it as a favourite.
 */
package notice

import mvp.RxSchedulers

abstract class ITradeDetailPresenter : RxSchedulers<TradeDetailView>() {
    abstract fun loadDetailInfo(symbol: String)
    abstract fun addFavourite(symbol: String)
    abstract fun removeFavourite(symbol: String)
}
