// Stand-in for the ID-verification SDK's (com.ixrevan.sns) callback when the verification screen closes.
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

fun interface SNSCompleteHandler {
    fun onComplete(result: SNSCompletionResult, state: SNSSDKState)
}
