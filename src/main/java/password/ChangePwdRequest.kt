package password

import com.zalnotix.module.core.model.CaptchaResultInfo
import mvp.BaseView

/**
 * 找回/设置密码界面: code sending and checking, then the password change itself.
 */
interface ChangePwdRequest : BaseView {
    fun onSendCodeSuccess()

    fun onSendCodeFailed()

    /** The send failed with this message. */
    fun showCodeError(message: String?)

    /** The send was refused with a robot code: run the captcha first. */
    fun showRobotCheck(info: CaptchaResultInfo)

    /** The code was right; the ticket lets the new password be set. */
    fun onCodeVerified(ticket: String)

    fun onVerifyCodeError()

    fun onPasswordChanged()
}
