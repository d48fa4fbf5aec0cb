package contract

import com.zalnotix.module.core.model.NotificationInfo
import mvp.BaseView

/**
 * 通知设置界面 (contract.MvpView is the strategy screen's contract; this one is the notification
 * settings').
 */
interface NotificationManagerView : BaseView {
    fun showNotificationOptions(notifications: List<NotificationInfo>)
}
