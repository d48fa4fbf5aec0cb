/*
 * Receives SDK events and ignores them, since onEvent has an empty body.
 */
package app.kyc

import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.SNSEventHandler

class SumSubEventListener : SNSEventHandler {
    override fun onEvent(event: SNSEvent) {
    }
}
