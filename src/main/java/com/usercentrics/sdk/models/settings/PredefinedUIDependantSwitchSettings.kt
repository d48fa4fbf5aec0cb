/*
 * Pairs an identifier with switch UI settings; the secondary constructor derives both from one
 * LegacyService.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIDependantSwitchSettings(
    val id: String,
    val switchSettings: PredefinedUISwitchSettingsUI
) {

    constructor(service: LegacyService) : this(
        ServicesIdStrategy.id(service),
        PredefinedUISwitchSettingsUI(service)
    )
}
