// Stand-in for the ID-verification SDK's (com.ixrevan.sns) analytics event callback and its event.
package com.ixrevan.sns.core.data.listener

fun interface SNSEventHandler {
    fun onEvent(event: SNSEvent)
}

/** One SDK event: its type and the values that came with it. */
open class SNSEvent(val eventType: String, val payload: Map<String, Any?> = emptyMap())
