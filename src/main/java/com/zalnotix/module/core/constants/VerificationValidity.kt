package com.zalnotix.module.core.constants

/**
 * The state of an account verification (identity, address, agreement) as the server reports it.
 */
enum class VerificationValidity {
    UNVERIFIED, PENDING, VALID, INVALID, REJECTED, FORBIDDEN
}
