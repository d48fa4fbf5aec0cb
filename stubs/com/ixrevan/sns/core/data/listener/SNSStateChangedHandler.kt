// Stand-in for the ID-verification SDK's (com.ixrevan.sns) verification-state callback.
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSSDKState

fun interface SNSStateChangedHandler {
    fun onStateChanged(previousState: SNSSDKState, newState: SNSSDKState)
}
