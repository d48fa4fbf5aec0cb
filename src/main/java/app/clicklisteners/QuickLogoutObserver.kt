/*
 * Handles a response for the quick login dialog and always dismisses loading first. On success it
 * saves the given token as the third-party login type and stores the email, then completes the
 * dialog. Otherwise it shows the server message.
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

class QuickLogoutObserver(
    val fragment: QuickLoginDialogFragment,
    val token: Any,
    val email: String,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        val baseInfo = t as BaseInfo<*>
        fragment.dismissLoading()
        if (baseInfo.isSuccessful) {
            UserManager.getInstance()
            // token is typed Any but must be a String here, or the cast throws.
            UserManager.saveThirdPartyLoginType(token as String)
            KeyValueStore.putString("LOGOUT_EMAIL", email)
            fragment.onLoginComplete()
        } else {
            when (baseInfo.errCode) {
            }
            ToastUtils.show(baseInfo.message)
        }
    }

    override fun onError(e: Throwable) {
        // Request errors are shown as mapped text after loading is dismissed.
        fragment.dismissLoading()
        val errorMessage = ErrorMessageUtils.getErrorMessage(e)
        ToastUtils.show(errorMessage)
    }

    override fun onComplete() {
    }
}
