/*
 * Shows the upgrade dialog described by CountryConfigManager.upgradeInfo and keeps each shown
 * dialog in dialogs under a key supplied by the caller. Showing again with the same key first
 * dismisses the earlier dialog, so at most one upgrade dialog per key stays registered.
 * AppState.isKycRequired is set to true when a dialog is shown, and to false when dismissDialog
 * finds a registered one.
 */
package app.launch

import android.app.Dialog
import android.util.Log

import analytics.EventTracker
import app.action.DeepLinkHandler
import com.zalnotix.app.splash.utils.AppDialogUtils
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.constants.AppState
import app.channel.CountryConfigManager
import app.popup.DismissResetListener
import app.picker.MonitorInfoListener
import app.util.ActivityStackManager
import app.util.DialogHelper

object UpgradeDialogHelper {

    @JvmField
    val dialogs = LinkedHashMap<String, Dialog>()

    @JvmStatic
    fun dismissDialog(hashCode: String) {
        // Any exception is logged. The entry is removed from the map even if dismiss throws.
        try {
            dialogs[hashCode]?.let {
                // The flag is reset only when a dialog was registered under this key.
                AppState.isKycRequired = false
                if (it.isShowing)
                    it.dismiss()
                dialogs.remove(hashCode)
            }
        } catch (e: Exception) {
            Log.w("UpgradeDialogHelper", "dismissDialog failed", e)
        } finally {
            dialogs.remove(hashCode)
        }
    }

    @JvmStatic
    fun showUpgradeDialog(act: MvpVBActivity<*, *, *>, hashCode: String) {
        if (CountryConfigManager.getInstance().upgradeInfo != null && ActivityStackManager.isActivityAlive(act)) {
            // Clears any dialog left under this key before a new one is built.
            dismissDialog(hashCode)
            val upgradeInfo = CountryConfigManager.getInstance().upgradeInfo
            val dlg = AppDialogUtils.createUpgradeDialog(
                act, upgradeInfo, MonitorInfoListener(hashCode, 3),
                DialogHelper.PositiveCallback {
                    // "Update now": tracked, then the store opens at the download url.
                    EventTracker.trackEvent(
                        if (upgradeInfo.isForceUpdate) "upgardeForce" else "upgrade", "upgrade", "app", "none"
                    )
                    DeepLinkHandler.openAppStore(act, upgradeInfo.downloadUrl)
                }
            )
            dlg.setOnDismissListener(DismissResetListener(1))

            // Liveness is checked again after the dialog is built. The dialog is registered only
            // when it is actually shown, so a dialog that was never shown never reaches the map.
            if (ActivityStackManager.isActivityAlive(act) && !dlg.isShowing) {
                // 记录弹框显示的埋点
                EventTracker.trackEvent(
                    if (upgradeInfo.isForceUpdate) "upgardeForce" else "upgrade", "show", "app", "none"
                )
                dlg.show()
                AppState.isKycRequired = true
                dialogs[hashCode] = dlg
            }
        }
    }
}
