/*
 * Handles the captcha outcome on the login screen. A passed captcha stops the loading state of the
 * visible code input and requests a verification code. A failed one ends loading and resets the
 * code view.
 */
package app.clicklisteners

import android.content.Context
import android.view.View
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.login.view.LoginFragment
import app.action.CaptchaManager
import app.util.ToastUtils

class LoginResultHandler(val loginFragment: LoginFragment, val context: Context) :
    CaptchaManager.CaptchaCallback {
    override fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean) {
        loginFragment.apply {
            if (isSuccess) {
                val mVB = loginFragment.binding
                mVB?.let {
                    // Whether the email block is visible decides which input stops loading;
                    // otherwise the phone code input is used.
                    if (it.eivEmailView.visibility == View.VISIBLE) {
                        it.emailLLRoot.rootInputView.setLoading(false)
                    } else {
                        it.phoneLLRoot.codeInput.setLoading(false)
                    }
                }
                sendVerifyCode(token, captchaTypeName)
            } else {
                if (this@LoginResultHandler.context is LoginActivity) {
                    this@LoginResultHandler.context.dismissLoading()
                }
                resetVerifyCodeView()
                if (isShowToast) {
                    // On failure the token argument carries the text to show.
                    ToastUtils.show(token)
                }
            }
        }
    }
}
