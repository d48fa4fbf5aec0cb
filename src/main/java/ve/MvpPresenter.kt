package ve

import mvp.RxSchedulers

/**
 * 公告: loads a page of announcements and marks one read.
 */
abstract class MvpPresenter : RxSchedulers<MvpView>() {
    abstract fun loadData(pageNo: Int)

    abstract fun setHasRead(id: String?)
}
