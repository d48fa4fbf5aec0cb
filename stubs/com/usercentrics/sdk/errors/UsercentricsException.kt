// Stand-in for the Usercentrics consent SDK's failure of an SDK operation.
package com.usercentrics.sdk.errors

class UsercentricsException(message: String, cause: Throwable? = null) : Exception(message, cause)
