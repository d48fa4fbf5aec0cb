// Stand-in for the Usercentrics consent SDK's error for a CCPA (US privacy) string that cannot be read.
package com.usercentrics.ccpa

class CCPAException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        fun parseString(ccpaString: String, cause: Throwable? = null) =
            CCPAException("Cannot parse the CCPA string \"$ccpaString\"", cause)

        fun invalidString(ccpaString: String) = CCPAException("Invalid CCPA string \"$ccpaString\"")
    }
}
