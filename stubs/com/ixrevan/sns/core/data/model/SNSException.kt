// Stand-in for the ID-verification SDK's (com.ixrevan.sns) errors.
package com.ixrevan.sns.core.data.model

sealed class SNSException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /** The server answered with an error. */
    class Api(val errorName: String?, message: String? = errorName) : SNSException(message, null)

    /** The server could not be reached. */
    class Network(cause: Throwable?) : SNSException(cause?.message, cause)

    class Unknown(cause: Throwable?) : SNSException(cause?.message, cause)
}
