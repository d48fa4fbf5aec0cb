/*
 * Handles the outcome of a permission request for one IxrerexLauncherHolder, taking both the
 * launcher and the listener from that holder rather than from a keyed manager. The listener is
 * cast to FaceLivenessResultSender. Failures go through its sendPictureResult with empty ids and
 * false, and the dialogs on its fRef are shown or dismissed along the way. Unlike the
 * manager-based handler, it makes no onStart or onPrepared calls.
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
import com.zalnotix.module.core.web.FaceLivenessResultSender
import com.tbruyelle.rxpermissions2.Permission

/**
 * holder.resultListener must be a FaceLivenessResultSender or null. The nullable cast lets null
 * through, but any other type throws ClassCastException.
 */
class IxrerexResultHandler(
    private val holder: IxrerexLauncherHolder,
    private val param: PictureParamInfo,
    private val activity: Activity
) : (Permission) -> Unit {
    override fun invoke(result: Permission) {
        // When permission is granted, saveImageDialog is shown first, and each branch below then
        // dismisses the loading dialog.
        if (result.granted) {
            (holder.resultListener as FaceLivenessResultSender?)?.fRef?.saveImageDialog?.show()
            // Only "ixrerex" is launched. Every other channel, Sumsub included, dismisses loading,
            // reports failure and shows a toast.
            when {
                "ixrerex".equals(param.channel, ignoreCase = true) -> {
                    (holder.resultListener as FaceLivenessResultSender?)?.fRef?.dismissLoadingDialog()
                    // The launcher is read when the result arrives, so the holder must already
                    // hold it by then.
                    val launcher: ActivityResultLauncher<Intent>? = holder.launcher
                    if (launcher == null) {
                        (holder.resultListener as FaceLivenessResultSender?)?.sendPictureResult("", "", false)
                        ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                        return
                    }
                    val intent = Intent(activity, IxrerexActivity::class.java)
                    val token = param.accessToken
                    val dataCenter = param.dataCenter
                    // Both values must be non-empty, and this failure shows no toast.
                    if (token.isNullOrEmpty() || dataCenter.isNullOrEmpty()) {
                        (holder.resultListener as FaceLivenessResultSender?)?.sendPictureResult("", "", false)
                        return
                    }
                    intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
                    // Names are matched ignoring case and passed as enum names:
                    // "IXREREXDATACENTEREU" gives "EU", and any unrecognised value gives "SG".
                    intent.putExtra(
                        "com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", when {
                            "IxrerexDataCenterUS".equals(dataCenter, ignoreCase = true) -> {
                                IxrerexDataCenter.US.name
                            }

                            "IxrerexDataCenterEU".equals(dataCenter, ignoreCase = true) -> {
                                IxrerexDataCenter.EU.name
                            }

                            "IxrerexDataCenterSG".equals(dataCenter, ignoreCase = true) -> {
                                IxrerexDataCenter.SG.name
                            }

                            else -> {
                                IxrerexDataCenter.SG.name
                            }
                        }
                    )
                    intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
                    // After launching, this handler sends no result.
                    launcher.launch(intent)
                }

                else -> {
                    (holder.resultListener as FaceLivenessResultSender?)?.fRef?.dismissLoadingDialog()
                    (holder.resultListener as FaceLivenessResultSender?)?.sendPictureResult("", "", false)
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                }
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            (holder.resultListener as FaceLivenessResultSender?)?.sendPictureResult("", "", false)
            // Neither denied path touches the dialogs on fRef.
            ToastUtils.show(activity.getString(R.string.tip_permission_camera))
        } else {
            (holder.resultListener as FaceLivenessResultSender?)?.sendPictureResult("", "", false)
            // This runs when permission is denied without the rationale flag.
            DialogHelper.showCameraPermissionDialog(activity)
        }
    }

}
