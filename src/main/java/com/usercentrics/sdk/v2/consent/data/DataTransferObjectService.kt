/*
 * One service entry of DataTransferObject, whose status is the LegacyService's consent status.
 */
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DataTransferObjectService(
        val id: String,
        val name: String,
        val status: Boolean,
        val version: String,
        val processorId: String
)
