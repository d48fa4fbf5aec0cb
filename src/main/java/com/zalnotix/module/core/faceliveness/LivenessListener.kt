package com.zalnotix.module.core.faceliveness

/**
 * Receives the outcome of a face-liveness scan for the web page that started it.
 */
interface LivenessListener {
    fun onLivenessResult(accountId: String, scanId: String, success: Boolean)

    fun dismissDialog()
}
