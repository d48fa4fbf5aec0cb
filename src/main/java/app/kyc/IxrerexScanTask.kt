/*
 * Turns a camera permission answer into an Ixrerex scan launch. The handler's callback gets
 * onDismiss first, then the checks run in order: permission, channel and launcher, then token and
 * data centre. Each failed check reports empty ids with false and stops.
 */
package app.kyc

import android.app.Activity
import android.content.Intent
import app.util.ToastUtils
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.zalnotix.module.core.R
import com.zalnotix.module.core.model.PictureParamInfo

/**
 * Runs when the camera permission answer arrives: starts the Ixrerex scan through the handler's
 * launcher, or reports a failed scan (empty ids, false) to the handler's callback.
 */
class IxrerexScanTask(
    private val handler: IxrerexResultHandler,
    private val param: PictureParamInfo,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        handler.callback?.onDismiss()
        if (!granted) {
            handler.callback?.onResult("", "", false)
            ToastUtils.show(activity.getString(R.string.tip_permission_camera))
            return
        }
        val launcher = handler.launcher
        // The channel must equal "ixrerex" ignoring case, so "IXREREX" passes. A null launcher
        // fails the same way, with the retry toast.
        if (!"ixrerex".equals(param.channel, ignoreCase = true) || launcher == null) {
            handler.callback?.onResult("", "", false)
            ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again))
            return
        }
        val token = param.accessToken
        val dataCenter = param.dataCenter
        // Unlike the two earlier failures, a missing token or data centre shows no toast.
        if (token.isNullOrEmpty() || dataCenter.isNullOrEmpty()) {
            handler.callback?.onResult("", "", false)
            return
        }
        val intent = Intent(activity, IxrerexActivity::class.java)
        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
        // Unknown data centre names fall back to SG.
        val center = when {
            "IxrerexDataCenterUS".equals(dataCenter, ignoreCase = true) -> IxrerexDataCenter.US
            "IxrerexDataCenterEU".equals(dataCenter, ignoreCase = true) -> IxrerexDataCenter.EU
            else -> IxrerexDataCenter.SG
        }
        // The extra carries the enum name, such as "EU", not the incoming "IxrerexDataCenterEU"
        // string.
        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", center.name)
        intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
        launcher.launch(intent)
    }
}
