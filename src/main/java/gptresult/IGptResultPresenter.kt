package gptresult

import mvp.RxSchedulers

/**
 * Loads one page of GPT-analysed symbols of a symbol type (all types when type is null or empty).
 */
abstract class IGptResultPresenter : RxSchedulers<IGptResultView>() {
    abstract fun getData(type: String?, page: Int, size: Int, isRefresh: Boolean)
}
