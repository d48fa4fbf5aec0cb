package contract

import mvp.RxSchedulers

/**
 * 邮箱验证: sends the verification email and reads whether the email is bound.
 */
abstract class EmailVerifyPresenterBase : RxSchedulers<EmailVerifyView>() {
    abstract fun changeVerifyEmail(code: String?)

    abstract fun checkEmailVerifyStatus()
}
