package contract

import com.zalnotix.module.core.model.CaptchaResultInfo
import mvp.BaseView

/**
 * 手机验证/绑定界面
 */
interface PhoneBindView : BaseView {
    fun onSmsSent()

    /** The send was refused with a robot code: run the captcha first. */
    fun onCaptchaResult(resultInfo: CaptchaResultInfo)

    fun onPhoneVerified()

    /** The server refused the code with 10014. */
    fun onCodeError()
}
