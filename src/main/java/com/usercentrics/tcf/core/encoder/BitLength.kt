/*
 * Maps each field name to the fixed number of bits its value takes, and looks a width up from the
 * field's name as a string, giving null for unknown names.
 */
package com.usercentrics.tcf.core.encoder

/**
 * The integer is a count of bits, so a field of width n holds unsigned values 0 to 2^n - 1: 6 bits
 * reach 63, 12 bits reach 4095 and 16 bits reach 65535.
 */
internal enum class BitLength(val integer: Int) {
    cmpId(12),
    cmpVersion(12),
    consentLanguage(12),
    consentScreen(6),
    /**
     * Width 36 allows values up to 68,719,476,735.
     */
    created(36),
    isServiceSpecific(1),
    lastUpdated(36),
    policyVersion(6),
    publisherCountryCode(12),
    publisherLegitimateInterests(24),
    publisherConsents(24),
    purposeConsents(24),
    purposeLegitimateInterests(24),
    /**
     * Single-bit entries hold a flag, either 0 or 1.
     */
    purposeOneTreatment(1),
    specialFeatureOptins(12),
    useNonStandardStacks(1),
    vendorListVersion(12),
    version(6),
    anyBoolean(1),
    encodingType(1),
    maxId(16),
    numCustomPurposes(6),
    numEntries(12),
    numRestrictions(12),
    purposeId(6),
    restrictionType(2),
    segmentType(3),
    singleOrRange(1),
    vendorId(16);

    companion object {
        /**
         * Matches case-sensitively on the exact constant name and covers all 29 constants, so it
         * returns the same entry as valueOf but yields null instead of throwing; for example
         * "maxId" gives width 16 while "MaxId" gives null.
         */
        fun getByName(name: String): BitLength? {
            return when (name) {
                "vendorId" -> vendorId
                "cmpVersion" -> cmpVersion
                "numCustomPurposes" -> numCustomPurposes
                "policyVersion" -> policyVersion
                "purposeId" -> purposeId
                "anyBoolean" -> anyBoolean
                "segmentType" -> segmentType
                "purposeConsents" -> purposeConsents
                "encodingType" -> encodingType
                "publisherCountryCode" -> publisherCountryCode
                "consentScreen" -> consentScreen
                "isServiceSpecific" -> isServiceSpecific
                "numEntries" -> numEntries
                "cmpId" -> cmpId
                "maxId" -> maxId
                "version" -> version
                "useNonStandardStacks" -> useNonStandardStacks
                "purposeLegitimateInterests" -> purposeLegitimateInterests
                "restrictionType" -> restrictionType
                "publisherConsents" -> publisherConsents
                "purposeOneTreatment" -> purposeOneTreatment
                "consentLanguage" -> consentLanguage
                "numRestrictions" -> numRestrictions
                "singleOrRange" -> singleOrRange
                "created" -> created
                "publisherLegitimateInterests" -> publisherLegitimateInterests
                "lastUpdated" -> lastUpdated
                "vendorListVersion" -> vendorListVersion
                "specialFeatureOptins" -> specialFeatureOptins
                else -> null
            }
        }
    }
}
