/*
 * Serializable record of one applied consent: a name, a template ID, whether consent was given and
 * whether it was mediated.
 */
package com.usercentrics.sdk.mediation.data

import kotlinx.serialization.Serializable

@Serializable
class ConsentApplied(
    val name: String,
    val templateId: String,
    val consent: Boolean,
    val mediated: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentApplied) return false

        if (name != other.name) return false
        if (templateId != other.templateId) return false
        if (consent != other.consent) return false
        if (mediated != other.mediated) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so instances that are equal also have
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + templateId.hashCode()
        result = 31 * result + (if (consent) 1 else 0)
        result = 31 * result + (if (mediated) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ConsentApplied(name=$name, templateId=$templateId, consent=$consent, mediated=$mediated)"
    }
}
