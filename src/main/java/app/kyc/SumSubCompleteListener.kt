/*
 * Forwards the SDK's completion to SumSubManager, reporting true only when the state at completion
 * is Pending and false for every other state.
 */
package app.kyc

import com.zalnotix.module.core.faceliveness.SumSubManager
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

class SumSubCompleteListener(private val manager: SumSubManager) : SNSCompleteHandler {
    override fun onComplete(result: SNSCompletionResult, state: SNSSDKState) {
        result.toString()
        state.toString()
        manager.reportResult(state == SNSSDKState.Pending)
        // Neither termination branch changes any state; the report above has already run in both
        // cases.
        when (result) {
            is SNSCompletionResult.SuccessTermination -> {
                result.toString()
            }

            is SNSCompletionResult.AbnormalTermination -> {
                result.toString()
            }
        }
    }
}
