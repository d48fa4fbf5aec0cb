// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI (a card's consent toggle).
package com.usercentrics.sdk.models.settings

data class PredefinedUISwitchSettingsUI(
    val id: String,
    val disabled: Boolean,
    val currentValue: Boolean
) {
    /** The consent toggle of one service, starting at the service's consent status. */
    constructor(service: LegacyService) : this("consent", false, service.consent.status)
}
