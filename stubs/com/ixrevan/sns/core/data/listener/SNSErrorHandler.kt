// Stand-in for the ID-verification SDK's (com.ixrevan.sns) error callback.
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSException

fun interface SNSErrorHandler {
    fun onError(e: SNSException)
}
