/*
 * Decides before a deposit whether the user must first bind an email or a phone, opens the
 * matching bind screen if so, and returns true in that case. It acts only when context is non-null
 * and the country toggle enables deposit verification, and otherwise it returns false.
 */
package app.popup

import android.content.Context
import analytics.EventTracker
import app.channel.CountryConfigManager
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity

/**
 * 入金验证拦截
 *
 * 开启入金验证时，如果邮箱/手机没绑定，跳转对应的绑定页面。
 */
object DepositVerifyGate {

    /**
     * 入金验证拦截：检测到未绑定邮箱/手机时，跳转绑定入口
     *
     * @param context 上下文
     * @return true 表示已跳转绑定页面，调用方应直接 return
     */
    @JvmStatic
    fun startDepositBindIfNeeded(context: Context?): Boolean {
        if (context != null && CountryConfigManager.getInstance().toggleInfo.isDepositVerifyEnable) {
            // The both-unbound check must come first, because otherwise the email-only branch
            // would catch it and launch with bind_only_email instead of bind_email_phone.
            if (!UserManager.getInstance().isEmailVerified() && !UserManager.getInstance().isPhoneVerified()) {
                // 邮箱和手机都未绑定
                EventTracker.trackVerifyMethod("email_phone", "start")
                EmailBindActivity.startActivity(context, false, false, true, false, false, "bind_email_phone")
                return true
            }
            if (!UserManager.getInstance().isEmailVerified()) {
                // 仅邮箱未绑定
                EventTracker.trackVerifyMethod("email", "start")
                EmailBindActivity.startActivity(context, false, false, true, false, false, "bind_only_email")
                return true
            }
            if (!UserManager.getInstance().isPhoneVerified()) {
                // 仅手机未绑定
                EventTracker.trackVerifyMethod("phone", "start")
                PhoneBindActivity.startActivity(context, false, false, false, "bind_only_phone")
                return true
            }
        }
        // This return is also reached when both email and phone are verified, when the toggle is
        // off, or when context is null.
        return false
    }
}
