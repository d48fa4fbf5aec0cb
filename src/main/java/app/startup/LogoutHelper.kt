/*
 * Runs the client-side logout sequence. It starts with the server logout through the user
 * provider, then clears notifications, the local watchlist, the cached session source and the
 * trade orders, posting events and sending a socket logout message along the way.
 */
package app.startup

import com.zalnotix.module.base.BaseApplication
import app.camera.upload.FavouriteWatchlist
import app.picker.PickerCache
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus
import locator.ServiceLocator2
import events.NotificationUpdateEvent

/**
 * 注销时的各种操作
 */

object LogoutHelper {

    /**
     * Synchronized on LogoutHelper, so overlapping calls run one after another rather than
     * interleaving the teardown.
     */
    @JvmStatic
    @Synchronized
    fun logout() {
        // 退出登录接口
        (ServiceLocator2.getInstance().userProvider).logout()

        // 清除通知
        BaseApplication.instance.cancelNotifications()

        EventBus.getDefault().post(LogoutEvent())
        //删除本地自选数据
        FavouriteWatchlist.getInstance().clear()

        PickerCache.cachedSessionSource?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        // Set to null even when the source was already disposed, so the next session starts with
        // no cached source.
        PickerCache.cachedSessionSource = null
        TradeDataManager.shareManager().clearOrders()

        EventBus.getDefault().post(NotificationUpdateEvent())

        // 退出网络
        WebSocketManager.getInstance().sendLogoutMsg()

        LocalPushUtils.pushInterceptorReceiver(BaseApplication.instance, 0)
    }
}
