/*
 * Serializable wrapper around the applied consents; equality and hashing go to the list, so both
 * order and each element's fields count.
 */
package com.usercentrics.sdk.mediation.data

import kotlinx.serialization.Serializable

@Serializable
class MediationResultPayload(
    val applied: List<ConsentApplied>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationResultPayload) return false

        if (applied != other.applied) return false

        return true
    }

    override fun hashCode(): Int {
        return applied.hashCode()
    }

    override fun toString(): String {
        return "MediationResultPayload(applied=$applied)"
    }
}
