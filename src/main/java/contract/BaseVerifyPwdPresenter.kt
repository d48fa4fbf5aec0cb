package contract

import mvp.RxSchedulers

/**
 * 验证原密码: checks the current password before the bind or set-password step.
 */
abstract class BaseVerifyPwdPresenter : RxSchedulers<VerifyPwdView>() {
    abstract fun verifyOldPwd(pwd: String)
}
