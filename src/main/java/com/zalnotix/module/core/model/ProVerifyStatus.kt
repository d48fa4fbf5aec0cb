/*
 * Derives pro and verified flags from nullable type and status codes.
 */
package com.zalnotix.module.core.model

/**
 * User's verification status
 */
data class ProVerifyStatus(
        var type: Int?,
        var status: Int?,
) {

    /**
     * True only for type 1 or 2; a null type gives false.
     */
    val isPro: Boolean
        get() = this.type == 1 || this.type == 2

    val isVerified: Boolean
        get() = this.status == 1

    override fun toString(): String {
        return "ProVerifyStatus(type=$type, status=$status)"
    }
}
