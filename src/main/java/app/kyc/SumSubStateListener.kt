/*
 * Watches SDK state changes and acts on only one of them. When the new state is Pending, it
 * dismisses the manager's sdk if one is held. The previous state and every other new state are
 * ignored, while SumSubCompleteListener separately reports Pending as the result.
 */
package app.kyc

import com.zalnotix.module.core.faceliveness.SumSubManager
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.model.SNSSDKState

class SumSubStateListener(private val manager: SumSubManager) : SNSStateChangedHandler {
    override fun onStateChanged(
        previousState: SNSSDKState,
        newState: SNSSDKState
    ) {
        previousState.toString()
        newState.toString()
        when (newState) {
            is SNSSDKState.Ready -> {
            }

            is SNSSDKState.Failed -> {
            }

            is SNSSDKState.Initial -> {
            }

            is SNSSDKState.Incomplete -> {
            }

            is SNSSDKState.Pending -> {
                manager.sdk?.dismiss()
            }

            is SNSSDKState.FinallyRejected -> {
            }

            is SNSSDKState.TemporarilyDeclined -> {
            }

            is SNSSDKState.Approved -> {
            }
        }
    }
}
