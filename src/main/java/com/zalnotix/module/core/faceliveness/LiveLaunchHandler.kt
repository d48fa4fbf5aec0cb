/*
 * Reacts to a camera permission result for the face-liveness flow and reports through the
 * FaceLiveManager's livenessListener. For the "ixrerex" channel, it points the shared
 * IxrerexManager's webFragment callback at that listener. It then looks up the activity launcher
 * registered under key and starts the scan screen with a token, a data center and a theme. For
 * "sumsub", for any other channel and for a denied permission, it reports a failed result with
 * empty ids right away. A denied permission also gets a toast or a settings dialog. Every listener
 * call is skipped when livenessListener is null.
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
import android.net.Uri
import android.provider.Settings
import app.util.DialogHelper
import com.zalnotix.module.core.web.WebFragment
import com.tbruyelle.rxpermissions2.Permission

/**
 * Every path except a real Ixrerex launch ends in a failed result, so the listener always gets an outcome.
 */
class LiveLaunchHandler(
    private val manager: FaceLiveManager, private val key: String,
    private val pictureParamInfo: PictureParamInfo, private val activity: Activity,
) : (Permission) -> Unit {

    override fun invoke(result: Permission) {
        // permission granted
        if (result.granted) {
            when {
                "ixrerex".equals(pictureParamInfo.channel, true) -> {
                    // The lambda's manager shadows the field. The scan's outcome (through the
                    // launcher's result callback) goes to the face-liveness listener.
                    val faceLive = this.manager
                    IxrerexManager.getInstance().let { manager ->
                        manager.webFragment = object : WebFragment.WebFragmentCallback {
                            // Null ids from the scan become empty strings, so the listener always
                            // gets non-null values.
                            override fun onIxrerexResult(accountId: String?, scanId: String?, success: Boolean) {
                                faceLive.livenessListener?.onLivenessResult(accountId.orEmpty(), scanId.orEmpty(), success)
                            }
                        }

                        // The dialog is dismissed before the launcher check, so it closes on
                        // success and on both failure branches below.
                        faceLive.livenessListener?.dismissDialog()

                        // The key picks which registered launcher to use, so several screens can
                        // each hold their own. A missing entry leads to the failure and toast
                        // branch below.
                        val alarm: ActivityResultLauncher<Intent>? = manager.launchers[key]
                        if (alarm != null) {
                            val intent = Intent(activity, IxrerexActivity::class.java)
                            val token = pictureParamInfo.accessToken
                            val datacenter = pictureParamInfo.dataCenter
                            // An empty or null token or data center fails without a toast and
                            // without launching.
                            if (token.isNullOrEmpty() || datacenter.isNullOrEmpty()) {
                                faceLive.livenessListener?.onLivenessResult("", "", false)
                            } else {
                                intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
                                // The match ignores case, and an unknown value falls back to SG;
                                // for example "ixrerexdatacenterus" maps to US, while
                                // "IxrerexDataCenterXX" maps to SG.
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
                                // The enum constant's name, such as "EU", is what the scan screen
                                // receives.
                                intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", center.name)

                                // Use custom theming
                                intent.putExtra(
                                    "com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME",
                                    R.style.AppThemeCustomIxrerex
                                )

                                // The webFragment callback was set above before this launch, so
                                // the scan's result is forwarded to faceLive's listener.
                                alarm.launch(intent)
                            }
                        } else {
                            // Failure is reported before the toast, so the listener gets an
                            // outcome even though no scan started.
                            faceLive.livenessListener?.onLivenessResult("", "", false)
                            ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                        }
                    }
                }
                "sumsub".equals(pictureParamInfo.channel, true) -> {
                    // The sumsub channel starts no scan here. It closes the dialog and reports
                    // failure without a toast, unlike the fallback branch.
                    manager.livenessListener?.dismissDialog()
                    manager.livenessListener?.onLivenessResult("", "", false)
                }
                else -> {
                    pictureParamInfo.channel
                    // Any unrecognised channel, including null, closes the dialog, reports failure
                    // and asks the user to try again.
                    manager.livenessListener?.dismissDialog()
                    manager.livenessListener?.onLivenessResult("", "", false)
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
                }
            }
        } else {
            // When a rationale should be shown, the user only gets a toast explaining the camera
            // permission.
            if (result.shouldShowRequestPermissionRationale) {
                manager.livenessListener?.onLivenessResult("", "", false)
                ToastUtils.show(activity.getString(R.string.tip_permission_camera))
            } else {
                // Failure is reported first, so the listener does not wait on the user's choice in
                // the dialog.
                manager.livenessListener?.onLivenessResult("", "", false)
                // Asks the user to allow the camera in the app's settings page.
                DialogHelper.showCenterDoubleButtonDialog(
                    activity, true, false, -1,
                    activity.getString(R.string.permission_storage_title), activity.getString(R.string.tip_permission_camera),
                    activity.getString(R.string.all_cancel), activity.getString(R.string.more_setting), null
                ) {
                    // The "package" URI built from this app's package name makes the settings
                    // screen open on this app's details page.
                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                }
            }
        }
    }
}
