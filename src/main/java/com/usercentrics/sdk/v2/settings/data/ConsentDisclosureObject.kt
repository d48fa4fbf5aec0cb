/*
 * Serializable wrapper for a disclosure list; a missing key decodes as empty.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDisclosureObject(
        val disclosures: List<ConsentDisclosure> = listOf()
)
