/*
 * Reacts to the biometric tips dialog on the lock settings screen: a confirmed result opens a
 * system settings page so the user can set up a lock, and a declined one shows a toast.
 */
package app.security.listeners

import android.content.Intent
import android.os.Build
import app.util.ToastUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.dialog.BiometricTipsDialog
import com.zalnotix.module.user.setting.security.view.LockSettingsActivity

class LockSystemSettingsListener(val activity: LockSettingsActivity) : BiometricTipsDialog.OnResultListener {

    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            try {
                // On API level R or newer the fingerprint enrollment page is tried first; if
                // starting it throws, the general security settings page opens instead.
                activity.startActivity(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Intent("android.settings.FINGERPRINT_ENROLL") else Intent("android.settings.SECURITY_SETTINGS"))
            } catch (e: Exception) {
                activity.startActivity(Intent("android.settings.SECURITY_SETTINGS"))
            }
        } else {
            ToastUtils.show(activity.getString(R.string.no_system_lock_toast))
        }
    }
}
