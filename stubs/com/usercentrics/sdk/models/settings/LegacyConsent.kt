// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.LegacyConsent (a service's consent state).
package com.usercentrics.sdk.models.settings

data class LegacyConsent(val status: Boolean)
