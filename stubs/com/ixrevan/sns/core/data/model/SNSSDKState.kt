// Stand-in for the ID-verification SDK's (com.ixrevan.sns) verification states.
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Ready : SNSSDKState()
    object Failed : SNSSDKState()
    object Initial : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object Approved : SNSSDKState()

    override fun toString(): String = javaClass.simpleName
}
