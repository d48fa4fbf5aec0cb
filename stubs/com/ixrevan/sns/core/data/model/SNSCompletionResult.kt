// Stand-in for the ID-verification SDK's (com.ixrevan.sns) way the verification screen closed.
package com.ixrevan.sns.core.data.model

sealed class SNSCompletionResult {
    /** Closed by the user or at the end of the flow. */
    object SuccessTermination : SNSCompletionResult()

    /** Closed by an error. */
    data class AbnormalTermination(val exception: Exception? = null) : SNSCompletionResult()
}
