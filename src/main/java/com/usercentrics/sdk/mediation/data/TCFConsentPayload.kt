/*
 * Turns TCF purpose and vendor lists into maps from ID to consent state, and answers whether given
 * purposes are consented. The constructor sets any value to null when its toggle is hidden.
 * hasConsent then reads only the purposes map, while the vendors map is used only in equality,
 * hashing and output.
 */
package com.usercentrics.sdk.mediation.data

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import tcfconsent.TCFConsentState

class TCFConsentPayload {
    val eea: Boolean
    val purposes: Map<Int, TCFConsentState>
    val vendors: Map<Int, TCFConsentState>

    constructor(
        purposes: List<TCFPurpose>,
        vendors: List<TCFVendor>,
        eea: Boolean
    ) {
        // If a purpose ID appears twice, associate keeps the last entry.
        this.purposes = purposes.associate { purpose ->
            purpose.id to TCFConsentState(
                consent = valueAwareOfToggleVisibility(purpose.consent, purpose.showConsentToggle),
                liConsent = valueAwareOfToggleVisibility(purpose.legitimateInterestConsent, purpose.showLegitimateInterestToggle)
            )
        }
        this.vendors = vendors.associate { vendor ->
            vendor.id to TCFConsentState(
                consent = valueAwareOfToggleVisibility(vendor.consent, vendor.showConsentToggle),
                liConsent = valueAwareOfToggleVisibility(vendor.legitimateInterestConsent, vendor.showLegitimateInterestToggle)
            )
        }
        this.eea = eea
    }

    /**
     * Returns true only if every ID passes; with no IDs, all gives true.
     */
    fun hasConsent(conditions: TCFConsentState, vararg ids: Int): Boolean {
        return ids.all { id ->
            val purpose = this.purposes[id] ?: return@all false

            // A false consent fails. A true consent passes unless conditions.consent is false; for
            // example, true with null conditions passes.
            if (purpose.consent != null) {
                if (purpose.consent == false) return@all false
                conditions.consent != false
            } else {
                // When consent is null, a null legitimate interest state fails. Otherwise the
                // purpose passes only if both its state and the required state are true.
                val liConsent = purpose.liConsent ?: return@all false
                // Without a required legitimate interest state, the purpose's own state is the result.
                val requiredLiConsent = conditions.liConsent ?: return@all liConsent
                requiredLiConsent && liConsent
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TCFConsentPayload) return false

        if (eea != other.eea) return false
        if (purposes != other.purposes) return false
        if (vendors != other.vendors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (eea) 1 else 0
        result = 31 * result + purposes.hashCode()
        result = 31 * result + vendors.hashCode()
        return result
    }

    override fun toString(): String {
        return "TCFConsentPayload(eea=$eea, purposes=$purposes, vendors=$vendors)"
    }

    companion object {
        /**
         * A hidden toggle gives null, so hasConsent treats that value as absent.
         */
        private fun valueAwareOfToggleVisibility(value: Boolean?, visible: Boolean): Boolean? {
            return if (visible) value else null
        }
    }
}
