package contract

import com.zalnotix.module.core.model.CaptchaResultInfo
import mvp.BaseView

/**
 * 2FA 验证界面
 */
interface Verify2FAView : BaseView {
    fun onSendCodeSuccess()

    fun showSendCodeError(message: String?)

    /** The send was refused with a robot code: run the captcha first. */
    fun showRobotVerify(info: CaptchaResultInfo)

    fun onVerifyError()

    fun onVerifySuccess(ticket: String?)
}
