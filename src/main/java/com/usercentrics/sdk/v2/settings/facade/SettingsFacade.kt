/*
 * Loads banner settings and translations in parallel inside the dispatcher, then combines them
 * with the controller id into legacy settings. The built result goes to onSuccess, and a failure
 * goes to onError wrapped in UsercentricsException.
 */
package com.usercentrics.sdk.v2.settings.facade

import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.settings.LegacySettingsFactory
import com.usercentrics.sdk.services.settings.SettingsUpdateCallback
import com.usercentrics.sdk.v2.async.dispatcher.Dispatcher
import consent.settings.SettingsSource
import translation.TranslationSource

internal class SettingsFacade(
    private val settingsService: SettingsSource,
    private val translationService: TranslationSource,
    private val settingsMapper: LegacySettingsFactory,
    private val dispatcher: Dispatcher
) : SettingsLoader {

    override fun loadSettings(
        settingsId: String,
        jsonFileVersion: String,
        jsonFileLanguage: String,
        controllerId: String?,
        onSuccess: SettingsUpdateCallback,
        onError: (UsercentricsException) -> Unit
    ) {
        dispatcher.dispatch {
            // Both loads start before either is awaited, so they run concurrently. The !! throws a
            // NullPointerException if a service has no result.
            val settingsDeferred = async {
                settingsService.load(settingsId, jsonFileVersion, jsonFileLanguage)
                settingsService.getResult()!!
            }
            val translationsDeferred = async {
                translationService.load(jsonFileLanguage)
                translationService.getResult()!!
            }
            // The settings result splits into banner and variants settings, which are both passed
            // to the mapper.
            val (bannerSettings, variantsSettings) = settingsDeferred.await()
            val translations = translationsDeferred.await()

            settingsMapper.buildLegacySettings(bannerSettings, variantsSettings, translations, controllerId)
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            // The underlying failure is kept as the cause behind a fixed message.
            onError(UsercentricsException("Something went wrong while fetching the settings.", it))
        }
    }
}
