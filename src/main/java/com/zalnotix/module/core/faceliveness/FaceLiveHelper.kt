package com.zalnotix.module.core.faceliveness

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.enums.IxrerexDataCenter
import app.util.ToastUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.utils.PermissionUtils
import com.tbruyelle.rxpermissions2.Permission

/**
 * Counterpart of FaceLiveManager and IxrerexManager combined. The Ixrerex launch happens here through
 * the single launcher in [launcher], with no lookup by key.
 */
class FaceLiveHelper {

    var callback: Callback? = null

    /**
     * Must be set before the Ixrerex path runs. While it is null, that path reports failure and
     * shows a toast.
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Handles the camera permission result and launches the Ixrerex activity when the channel is Ixrerex.
     */
    fun onCameraPermissionResult(permission: Permission?, pictureParamInfo: PictureParamInfo, activity: Activity) {
        // A null permission throws NullPointerException before any callback runs.
        val result = permission!!
        if (result.granted) {
            callback?.showLoading()
            if ("ixrerex".equals(pictureParamInfo.channel, ignoreCase = true)) {
                // Loading is hidden before the launcher check, so every outcome below, including
                // the launch, leaves it hidden.
                callback?.hideLoading()
                val launcher = launcher
                if (launcher == null) {
                    callback?.onResult("", "", false)
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                } else {
                    val intent = Intent(activity, IxrerexActivity::class.java)
                    val accessToken = pictureParamInfo.accessToken
                    val dataCenter = pictureParamInfo.dataCenter
                    // Token and data center must both be non-empty. Otherwise failure is reported
                    // with no toast and nothing launches.
                    if (!accessToken.isNullOrEmpty() && !dataCenter.isNullOrEmpty()) {
                        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", accessToken)
                        // Matching ignores case, and any unrecognised data center becomes SG. For
                        // example, "IxrerexDataCenterEU" gives "EU" and "XYZ" gives "SG".
                        intent.putExtra(
                            "com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER",
                            when {
                                "IxrerexDataCenterUS".equals(dataCenter, ignoreCase = true) -> IxrerexDataCenter.US.name
                                "IxrerexDataCenterEU".equals(dataCenter, ignoreCase = true) -> IxrerexDataCenter.EU.name
                                "IxrerexDataCenterSG".equals(dataCenter, ignoreCase = true) -> IxrerexDataCenter.SG.name
                                else -> IxrerexDataCenter.SG.name
                            }
                        )
                        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
                        launcher.launch(intent)
                    } else {
                        callback?.onResult("", "", false)
                    }
                }
            } else {
                pictureParamInfo.channel
                callback?.hideLoading()
                callback?.onResult("", "", false)
                ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            // Denied, but the rationale may still be shown
            callback?.onResult("", "", false)
            ToastUtils.show(activity.getString(R.string.tip_permission_camera))
        } else {
            // Denied permanently
            callback?.onResult("", "", false)
            PermissionUtils.openAppSettings(activity)
        }
    }

    interface Callback {
        fun onResult(code: String?, message: String?, success: Boolean)

        fun showLoading()

        fun hideLoading()
    }
}
