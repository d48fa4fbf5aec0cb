/*
 * Loads settings by id, version and language, with an optional controller id, and reports the
 * outcome through callbacks rather than a return value.
 */
package com.usercentrics.sdk.v2.settings.facade

import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.settings.SettingsUpdateCallback

interface SettingsLoader {
    fun loadSettings(
        settingsId: String,
        jsonFileVersion: String,
        jsonFileLanguage: String,
        controllerId: String?,
        onSuccess: SettingsUpdateCallback,
        onError: (UsercentricsException) -> Unit
    )
}
