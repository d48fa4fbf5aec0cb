/*
 * Presenter contract, bound to NotificationView, for loading notification settings and setting
 * push options.
 */
package alert

import mvp.RxSchedulers

abstract class NotificationPresenter2 : RxSchedulers<NotificationView>() {
    abstract fun loadNotificationSets()
    abstract fun setPushOption(fromOpenPushView: Boolean, notifyFrom: Int)
}
