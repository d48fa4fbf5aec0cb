package contract

import mvp.BaseView

/**
 * 验证原密码界面
 */
interface VerifyPwdView : BaseView {
    /** The password is right: go on to the next step. */
    fun onPwdVerified()

    /** The server answered errCode 10002: the password is wrong. */
    fun onOldPwdWrong()
}
