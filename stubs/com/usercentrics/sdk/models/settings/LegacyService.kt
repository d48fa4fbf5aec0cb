// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.LegacyService (one consent-managed service).
package com.usercentrics.sdk.models.settings

data class LegacyService(
    val id: String,
    val name: String,
    val version: String,
    val processorId: String,
    val consent: LegacyConsent
)
