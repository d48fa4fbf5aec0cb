package app.trade.login

import com.zalnotix.module.core.model.CaptchaResultInfo
import mvp.BaseView

/**
 * Callbacks the register presenter drives.
 */
interface RegisterView : BaseView {
    fun onCodeSent()

    /** The code request failed: the get-code button may be used again. */
    fun resetCodeButton()

    fun showErrorMessage(msg: String?)

    /** A code request was refused with a robot code. */
    fun showRobotCheck(info: CaptchaResultInfo)

    /** A register request was refused with a robot code. */
    fun showRobotCheckFailed(info: CaptchaResultInfo)

    /** The account exists already (20002). */
    fun showVerificationRequired(isRegisterSuccess: Boolean)

    /** The code was right; the ticket goes with the registration. */
    fun onTicketReceived(ticket: String)

    /** The code check was refused with 10014. */
    fun showCaptchaDialog()

    fun onRegisterSuccess()

    fun onLoginSuccess()

    /** The register or session request failed: the form may be submitted again. */
    fun resetForm()

    fun onNotificationClosed()
}
