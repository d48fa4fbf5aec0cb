package contract

import mvp.RxSchedulers

/**
 * 策略列表: loads one page of strategies of a type.
 */
abstract class MvpPresenter : RxSchedulers<MvpView>() {
    abstract fun getList(page: Int, type: String, isRefresh: Boolean)
}
