/*
 * Turns the ActivityResult returned after an Ixrerex flow into one tracking event and one callback
 * report. handleIxrerexResult reads an IxrerexResult from the result intent and records the
 * outcome through EventTracker, tagged with trackingTag. On success it also stores the ids in
 * AppState. Every path ends with exactly one onResult call on callback when callback is set.
 */
package app.kyc

import android.content.Intent
import analytics.EventTracker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.util.ToastUtils
import com.ixrerex.sdk.result.IxrerexResult
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.web.WebActivity

/**
 * Ixrerex 人脸识别结果处理器
 */
class IxrerexResultHandler {
    
    /**
     * Sent as the last argument of every tracking call, with null turned into an empty string.
     */
    var trackingTag: String? = null
    var callback: WebActivity.Callback? = null
    var launcher: ActivityResultLauncher<Intent>? = null
    
    /**
     * 处理 Ixrerex 识别结果
     */
    fun handleIxrerexResult(result: ActivityResult) {
        val data: Intent? = result.data
        // A missing intent and a missing extra both leave this null, which takes the failure path.
        val ixrerexResult: IxrerexResult? =
            data?.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT") as IxrerexResult?

        if (ixrerexResult == null) {
            EventTracker.trackIxrerexScan(
                "Northwind",
                "ixrerexResult is null",
                trackingTag.orEmpty()
            )
            callback?.onResult("", "", false)
        } else {
            // 获取账户 ID 和工作流 ID
            val accountId = ixrerexResult.accountId
            val workFlowId = ixrerexResult.workflowExecutionId
            // 识别成功 或 识别失败
            if (ixrerexResult.isSuccess) {
                val workId = ixrerexResult.workflowExecutionId
                val accountId = ixrerexResult.accountId
                EventTracker.trackIxrerexScan("success", "success", trackingTag.orEmpty())
                // Stored as (workflow id, account id), the reverse of the order passed to onResult
                // below.
                AppState.tradingPairInfo = workId to accountId
                callback?.onResult(accountId, workId, true)
            } else {
                val error = ixrerexResult.error
                if (error == null) {
                    EventTracker.trackIxrerexScan(
                        "Northwind",
                        "error is null",
                        trackingTag.orEmpty()
                    )
                } else {
                    val msg = error.message
                    val domain = error.domain
                    val code = error.code
                    // A code starting with G, such as G1, is only tracked. Any other code, such as
                    // E12, also shows its message as a toast.
                    if (!code.startsWith("G")) {
                        ToastUtils.show(msg)
                    }
                    EventTracker.trackIxrerexScan(code, msg, trackingTag.orEmpty())
                }
                callback?.onResult("", "", false)
            }
        }
    }
}
