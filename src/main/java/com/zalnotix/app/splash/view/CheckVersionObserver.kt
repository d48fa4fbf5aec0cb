/*
 * Handles the splash screen's version-check response. If the response is successful and its first
 * entry has both a version and a download URL, it builds and shows an upgrade dialog. Any other
 * outcome, including an error, returns control to the activity's sign-in check. On the successful
 * path, it stores the dialog on the activity before showing it.
 */
package com.zalnotix.app.splash.view

import android.text.TextUtils
import androidx.camera.camera2.interop.e_2
import androidx.camera.core.j_2
import com.zalnotix.app.splash.utils.AppDialogUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.ActivityStackManager
import com.zalnotix.module.core.upgrade.model.UpgradeInfo
import analytics.EventTracker
import io.reactivex.observers.DisposableObserver

class CheckVersionObserver(private val activity: SplashActivity) : DisposableObserver<Any>() {
    override fun onComplete() {}

    override fun onNext(result: Any) {
        // The cast throws ClassCastException if the stream emits anything other than BaseInfo.
        // Only the first element of the list is ever used.
        val baseInfo = result as BaseInfo<*>
        val data = baseInfo.value as List<UpgradeInfo?>?
        if (!baseInfo.isSuccessful || data.isNullOrEmpty()) {
            activity.checkSignIn()
            return
        }
        val upgradeInfo = data[0] ?: run {
            activity.checkSignIn()
            return
        }
        val url = upgradeInfo.downloadUrl
        // Both fields must be non-empty. For example, an entry with a version but a null URL goes
        // straight to checkSignIn.
        if (TextUtils.isEmpty(upgradeInfo.version) || TextUtils.isEmpty(url)) {
            activity.checkSignIn()
            return
        }
        activity.dialog = AppDialogUtils.createUpgradeDialog(
            activity,
            upgradeInfo,
            e_2(activity, 12),
            j_2(5, upgradeInfo, activity)
        )
        activity.dialog?.apply {
            // The show event is tracked only when the dialog is really shown, so a finished
            // activity logs nothing.
            if (ActivityStackManager.isActivityAlive(activity) && !isShowing) {
                EventTracker.trackEvent(
                    if (upgradeInfo.isForceUpdate) "upgardeForce" else "upgrade",
                    "show",
                    "app",
                    "none")
                show()
            }
        }
    }

    override fun onError(e: Throwable) {
        // The first value is passed as the load-fail code and the second as its reason.
        val errorInfo = ErrorMessageUtils.getOriginalCodeAndMessage(e)
        EventTracker.trackAppLoadFail(
            errorInfo.first,
            type = "check-version",
            reason = errorInfo.second,
        )
        EventTracker.trackEvent(
            "loadFail",
            "show",
            "app",
            "check-version ${e.message}",
            content = ErrorMessageUtils.getCodeAndMessage(e).first.toString())
        activity.checkSignIn()
    }
}
