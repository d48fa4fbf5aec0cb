// Stand-in for the Usercentrics consent SDK's view of whether the consent banner is switched off.
package com.usercentrics.sdk.core.settings

interface SettingsOrchestrator {
    fun isDisabled(): Boolean
}
