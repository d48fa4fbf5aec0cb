/*
 * Consumes the quick login server response. On success it records the login type, email and login
 * time and completes the dialog. On failure it either starts the login again or dismisses loading
 * and shows a message.
 */
package app.clicklisteners

import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import app.util.KeyValueStore
import app.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for the quick login response.
 */
class QuickLoginObserver(
    val fragment: QuickLoginDialogFragment,
    val token: String,
    val loginType: String,
    val email: String,
) : Observer<Any> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        // Any item that is not a BaseInfo makes this cast throw.
        val baseInfo = t as BaseInfo<*>
        if (baseInfo.isSuccessful) {
            UserManager.getInstance()
            // The login type is passed to saveThirdPartyLoginType here, not the token.
            UserManager.saveThirdPartyLoginType(loginType)
            KeyValueStore.putString("LOGOUT_EMAIL", email)
            UserManager.getInstance()
            UserManager.saveLoginTime()
            fragment.onLoginComplete()
        } else {
            when (baseInfo.errCode) {
                10004 -> {
                    // Error 10004 starts the same third-party login again with the stored token,
                    // type and email.
                    fragment.loginWithThirdParty(token, loginType, email)
                }

                else -> {
                    fragment.dismissLoading()
                    ToastUtils.show(baseInfo.message)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        fragment.dismissLoading()
        // The throwable is mapped to display text before the toast.
        val errorMessage = ErrorMessageUtils.getErrorMessage(e)
        ToastUtils.show(errorMessage)
    }

    override fun onComplete() {
    }
}
