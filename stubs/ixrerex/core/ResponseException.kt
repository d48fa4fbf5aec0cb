// Stand-in for the ixrerex SDK's error for a backend answer that cannot be read (bad status or undecryptable body).
package ixrerex.core

class ResponseException @JvmOverloads constructor(message: String, val code: Int = 0, cause: Throwable? = null) :
    Exception(message, cause)
