/*
 * Groups three login entry points that keep no state of their own: an open-live guide dialog,
 * post-login initialisation, and the choice of which login screen to open. navigateToLogin chooses
 * from the stored login_type record, the analytics switch and the last login type, checked in that
 * order.
 */
package app.popup

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dispatch.StartupCallback
import app.popup.OperationCache
import app.ui.callbacks.OpenStreamDialog
import app.util.KeyValueStore
import locator.ServiceLocator2
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import com.zalnotix.module.user.widgets.NpsView
import org.greenrobot.eventbus.EventBus
import event.OpenStreamEvent
import app.notification.NotificationCountManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 登录流程编排
 *
 * 引导弹窗、登录成功后的状态初始化，以及跳转登录页面。
 */
object LoginFlow {

    /**
     * 显示 GO_TO_OPEN_LIVE 引导弹窗
     *
     * @param context 当前 Activity
     */
    @JvmStatic
    fun showOpenLiveGuide(context: Activity) {
        // The saved-user flag is written before the dialog is built, so it is set even if the
        // guide is dismissed at once.
        saveSavedUserFlag()
        val navigationTarget = NavigationTarget.GO_TO_OPEN_LIVE
        val openStreamDialog = OpenStreamDialog(context)
        openStreamDialog.mode = -1
        openStreamDialog.target = null
        openStreamDialog.reportErrors = true
        openStreamDialog.consumed = false
        openStreamDialog.useMainActivity = true
        openStreamDialog.closeNativeOnDismiss = true
        // initView runs after every field is set and before show(), so the view is built from this
        // configuration, and the event is posted only after show().
        openStreamDialog.initView(context, navigationTarget)
        openStreamDialog.show()
        EventBus.getDefault().post(OpenStreamEvent())
    }

    @JvmStatic
    fun saveSavedUserFlag() {
        // The key is the user token appended to isSavedUser, so token abc gives isSavedUserabc and
        // each account keeps its own flag.
        KeyValueStore.putBoolean("isSavedUser" + UserManager.getInstance().getUserInfo().userToken, true, false)
    }

    /**
     * 登录成功后的状态初始化
     *
     * 发送 Socket 登录消息、重置通知、记录 NPS 登录次数、清除缓存
     */
    @JvmStatic
    fun onLoginSuccess() {
        // 登录Socket
        WebSocketManager.getInstance().sendLoginMsg()
        // 重置通知
        NotificationCountManager.getInstance().refresh()
        // 记录NPS登录次数
        NpsView.loginLaunchCount()
        // 清除缓存
        val operationCache = OperationCache.getInstance().popupMap
        // popupMap may be null, in which case nothing is cleared.
        operationCache?.clear()
    }

    /**
     * 跳转登录页面
     *
     * @param context 上下文
     */
    @JvmStatic
    fun navigateToLogin(context: Context?) {
        if (context == null) return

        // A missing login_type record wins over every other check, and it only initialises the app
        // provider's sensors data without opening a login screen here.
        if (!KeyValueStore.containsKey("login_type")) {
            // 没有登录记录，交给 App 模块处理
            val iAppProvider = ServiceLocator2.getInstance().appProvider
            iAppProvider.initSensorsData(context)
        } else if (StartupCallback.isAnalyticsEnabled()) {
            // With analytics enabled the full login activity opens with disableClose set, and this
            // is checked before the last login type.
            ARouter.getInstance()
                .build("/user/loginActivity")
                .withBoolean("disableClose", true)
                .navigation(context)
        } else if (UserManager.getLastLoginType()?.isThird() == true) {
            // 三方登录 -> 快捷登录
            if (context is FragmentActivity) {
                // The quick-login sheet needs a supportFragmentManager, so a context that is not a
                // FragmentActivity falls back to the plain login route.
                QuickLoginDialogFragment.getInstance(false)
                    .show(context.supportFragmentManager, "LoginQuickLogin")
            } else {
                ARouter.getInstance()
                    .build("/user/loginActivity")
                    .navigation(context)
            }
        } else {
            // This also covers a null last login type, because the safe call then makes the
            // comparison false.
            ARouter.getInstance()
                .build("/user/loginActivity")
                .navigation(context)
        }
    }
}
