/*
 * Pairs a purpose id with a RestrictionType as one serializable, value-compared record.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import com.usercentrics.tcf.core.model.RestrictionType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Encoding or decoding fails unless the Json's serializers module registers a contextual
 * RestrictionType serializer.
 */
@Serializable
data class TCFVendorRestriction(
    val purposeId: Int,
    @Contextual
    val restrictionType: RestrictionType
)
