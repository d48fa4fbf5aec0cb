package contract

import com.zalnotix.module.user.setting.security.model.Security2FAStatus
import mvp.BaseView

/**
 * 2FA 设置界面
 */
interface Security2FAView : BaseView {
    fun showStatus(status: Security2FAStatus)

    /** type is the one set2FAStatus was called with. */
    fun showSetStatusSuccess(type: Int, status: Security2FAStatus)

    fun showSetStatusError(errorMsg: String?)
}
