/*
 * Handles the outcome of a permission request and, when it is granted, starts the liveness channel
 * named by param.channel. FaceLiveManager supplies the listener, which gets onStart, then
 * onPrepared, then onResult. For the "ixrerex" channel, the launcher stored under key in
 * IxrerexManager opens IxrerexActivity with the token, data center and theme taken from
 * PictureParamInfo. This class itself only ever reports failures, and after it launches the
 * activity it reports nothing more.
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
import com.tbruyelle.rxpermissions2.Permission

/**
 * Starts the channel's flow when a permission result arrives. Every failure path calls onResult with
 * empty ids and false.
 */
class FaceLiveResultHandler(
    private val manager: FaceLiveManager,
    private val key: String,
    private val param: PictureParamInfo,
    private val activity: Activity
) : (Permission) -> Unit {
    override fun invoke(result: Permission) {
        // If granted, the channel flow starts. If only the rationale flag is set, a toast is shown. If neither is
        // set, the permission dialog is shown.
        if (result.granted) {
            // onStart fires before the channel is checked, so the listener sees onStart even for
            // channels that fail right after it.
            manager.listener?.onStart()
            when {
                "ixrerex".equals(param.channel, ignoreCase = true) -> {
                    // IxrerexManager takes over the current callback, so later Ixrerex results reach
                    // the same listener.
                    IxrerexManager.getInstance().listener = manager.listener
                    // onPrepared fires before the launcher and token checks, so a failure below
                    // still arrives as onStart, onPrepared, onResult.
                    manager.listener?.onPrepared()
                    // A key with no registered launcher gives null here and takes the failure path
                    // below.
                    val launcher = IxrerexManager.getInstance().launchers[key] as ActivityResultLauncher<Intent>?
                    if (launcher == null) {
                        // This goes through IxrerexManager's listener, which was just set to
                        // manager.listener, so the same receiver gets the result.
                        IxrerexManager.getInstance().listener?.onResult("", "", false)
                        ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                        return
                    }
                    val intent = Intent(activity, IxrerexActivity::class.java)
                    val token = param.accessToken
                    val dataCenter = param.dataCenter
                    // Both values must be non-empty. Unlike a missing launcher, this failure shows
                    // no toast.
                    if (token.isNullOrEmpty() || dataCenter.isNullOrEmpty()) {
                        IxrerexManager.getInstance().listener?.onResult("", "", false)
                        return
                    }
                    intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
                    // Matched ignoring case. Any other name, e.g. "IxrerexDataCenterXX", falls back
                    // to SG.
                    intent.putExtra(
                        "com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", when {
                            "IxrerexDataCenterUS".equals(dataCenter, ignoreCase = true) -> {
                                // The extra is the enum name, so "ixrerexdatacenterus" sends "US".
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
                    // The theme is passed as a style resource id.
                    intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
                    // Launching is the last step, once every extra is set, and nothing is reported
                    // to the listener afterwards.
                    launcher.launch(intent)
                }

                "sumsub".equals(param.channel, ignoreCase = true) -> {
                    // "sumsub" is recognised but fails at once, and unlike the fallback branch it
                    // shows no toast.
                    manager.listener?.onPrepared()
                    manager.listener?.onResult("", "", false)
                }

                else -> {
                    manager.listener?.onPrepared()
                    manager.listener?.onResult("", "", false)
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                }
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            // The denied paths skip onStart and onPrepared, so the listener receives onResult
            // alone.
            manager.listener?.onResult("", "", false)
            ToastUtils.show(activity.getString(R.string.tip_permission_camera))
        } else {
            manager.listener?.onResult("", "", false)
            DialogHelper.showCameraPermissionDialog(activity)
        }
    }

}
