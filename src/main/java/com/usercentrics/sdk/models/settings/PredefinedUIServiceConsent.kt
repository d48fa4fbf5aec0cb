/*
 * A service's consent status together with its list of history entries.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIServiceConsent(
    val history: List<PredefinedUIHistoryEntry>,
    val status: Boolean
)
