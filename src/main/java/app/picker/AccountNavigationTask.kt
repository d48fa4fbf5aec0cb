/*
 * Runs the positive-button action of a DialogHelper dialog, using the given activity as the host
 * for whatever it opens. The type is fixed at construction and read only when onAction runs, so
 * one instance always takes the same branch.
 */
package app.picker

import android.app.Activity
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.setting.security.view.VerifyPwdActivity
import app.ui.callbacks.OpenStreamDialog
import app.action.WebUrls
import analytics.EventTracker
import app.util.DialogHelper

/**
 * DialogHelper 按钮回调 —— 根据 type 执行不同操作：
 * 0：显示身份验证弹窗
 * 1：打开网页
 * 2：验证密码
 * 其他：埋点后显示身份验证弹窗
 */
class AccountNavigationTask(
    val activity: Activity,
    val type: Int,
) : DialogHelper.PositiveCallback {
    override fun onAction() {
        when (type) {
            0 -> { // 身份验证
                OpenStreamDialog(
                    activity,
                    NavigationTarget.GO_TO_ID_VERIFICATION
                ).show()
            }

            1 -> { // 打开网页
                // The chat URL is fetched from WebUrls each time the button is pressed, not when
                // the task is built.
                WebActivity.startActivity(
                    activity,
                    WebUrls.getOnlineChatUrl(),
                    false
                )
            }

            2 -> { // 验证密码
                VerifyPwdActivity.startActivity(activity)
            }

            else -> {
                // Only this fallback branch records a tracking event, and it does so before
                // showing the dialog. Type 0 shows the same identity-verification dialog without
                // tracking anything.
                EventTracker.trackEvent(
                    "authenPoaProcess",
                    "open",
                    "link",
                    "openAccount"
                )
                OpenStreamDialog(
                    activity,
                    NavigationTarget.GO_TO_ID_VERIFICATION
                ).show()
            }
        }
    }
}
