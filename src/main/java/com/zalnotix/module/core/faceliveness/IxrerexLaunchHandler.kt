/*
 * Handles the outcome of a camera permission request and, when it is granted and the channel is
 * "ixrerex", starts the Ixrerex scan screen through the launcher held by the manager passed in.
 * Before invoke runs, the caller must set that manager's launcher and callback. The scan result
 * comes back through the launcher's own registration, not through this class. Every other path
 * reports a failed scan with onScanResult("", "", false), but only if a callback is set. The
 * denial branch also tells the user why, with a toast or a dialog.
 */
package com.zalnotix.module.core.faceliveness

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.enums.IxrerexDataCenter
import app.util.ToastUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.core.web.FaceLivenessCallback
import com.tbruyelle.rxpermissions2.Permission

/**
 * This follows the same flow as LiveLaunchHandler, but reports through IxrerexManager2's callback.
 * Each cast throws if that callback is not a FaceLivenessCallback.
 */
class IxrerexLaunchHandler(
    private val manager: IxrerexManager2,
    private val pictureParamInfo: PictureParamInfo,
    private val activity: Activity,
) : (Permission) -> Unit {

    override fun invoke(result: Permission) {
        // permission granted
        if (result.granted) {
            // The loading dialog is shown before the channel is checked, and each branch below
            // dismisses it or moves on to a failure report.
            manager.callback?.let {
                (it as FaceLivenessCallback).fragment.imageLoadingDialog?.show()
            }
            // The channel match ignores case, so "Ixrerex" and "IXREREX" also take the launch
            // path.
            if ("ixrerex".equals(pictureParamInfo.channel, true)) {
                manager.callback?.let {
                    (it as FaceLivenessCallback).fragment.dismissLoading()
                }
                val launcher: ActivityResultLauncher<Intent>? = manager.launcher
                if (launcher != null) {
                    val intent = Intent(activity, IxrerexActivity::class.java)
                    val token = pictureParamInfo.accessToken
                    val datacenter = pictureParamInfo.dataCenter
                    // A missing token or data center reports failure with no toast, unlike the
                    // missing-launcher branch below.
                    if (token.isNullOrEmpty() || datacenter.isNullOrEmpty()) {
                        manager.callback?.let {
                            (it as FaceLivenessCallback).onScanResult("", "", false)
                        }
                    } else {
                        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
                        // The match ignores case, and any value that does not match falls back to
                        // SG; for example "ixrerexdatacenterEU" gives EU, while
                        // "IxrerexDataCenterJP" gives SG.
                        val center =
                            when {
                                "IxrerexDataCenterUS".equals(datacenter, true) -> {
                                    IxrerexDataCenter.US
                                }
                                "IxrerexDataCenterEU".equals(datacenter, true) -> {
                                    IxrerexDataCenter.EU
                                }
                                "IxrerexDataCenterSG".equals(datacenter, true) -> {
                                    IxrerexDataCenter.SG
                                }
                                else -> IxrerexDataCenter.SG
                            }
                        // The enum's name ("US", "EU" or "SG") is sent as a string extra, not the
                        // enum itself.
                        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", center.name)

                        // Use custom theming
                        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)

                        // Nothing is reported here on success; the outcome arrives later through
                        // the launcher's registered result callback.
                        launcher.launch(intent)
                    }
                } else {
                    // With no registered launcher the scan cannot start, so failure is reported
                    // and the user is asked to try again.
                    manager.callback?.let {
                        (it as FaceLivenessCallback).onScanResult("", "", false)
                    }
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                }
            } else {
                pictureParamInfo.channel
                manager.callback?.let {
                    (it as FaceLivenessCallback).fragment.dismissLoading()
                }
                manager.callback?.let {
                    (it as FaceLivenessCallback).onScanResult("", "", false)
                }
                ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
            }
        } else {
            // When a rationale should be shown, the user only gets a toast explaining the camera
            // permission.
            if (result.shouldShowRequestPermissionRationale) {
                manager.callback?.let {
                    (it as FaceLivenessCallback).onScanResult("", "", false)
                }
                ToastUtils.show(activity.getString(R.string.tip_permission_camera))
            } else {
                manager.callback?.let {
                    (it as FaceLivenessCallback).onScanResult("", "", false)
                }
                // Otherwise the code shows the camera-permission dialog, which covers the case
                // where the system will no longer show the request itself.
                DialogHelper.showCameraPermissionDialog(activity)
            }
        }
    }
}
