package contract

import mvp.RxSchedulers

/**
 * 首页: unread count, newcomer activity block and top area.
 */
abstract class IHomePresenter : RxSchedulers<IHomeView>() {
    abstract fun checkCSUnreadNum()

    abstract fun loadHomeActivityInfo()

    abstract fun loadHomeOperationInfo()
}
