package contract

import mvp.RxSchedulers

/**
 * Loads one page of the GPT results list.
 */
abstract class TradePageResult : RxSchedulers<TradePageView>() {
    abstract fun getData(page: Int, pageSize: Int, isRefresh: Boolean)
}
