package contract

import mvp.BaseView

/**
 * 邮箱验证界面
 */
interface EmailVerifyView : BaseView {
    fun onSendEmailSuccess()

    /** The server refused with 10040: no more emails now. */
    fun onEmailLimitReached()

    /** success is whether the account's email is now bound. */
    fun onEmailBindResult(success: Boolean)
}
