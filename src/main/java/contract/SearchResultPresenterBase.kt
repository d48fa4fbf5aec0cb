package contract

import mvp.RxSchedulers

/**
 * Searches the instruments for a keyword and reports them to a SearchResultView.
 */
abstract class SearchResultPresenterBase : RxSchedulers<SearchResultView>() {
    abstract fun getData(keyword: String)
}
