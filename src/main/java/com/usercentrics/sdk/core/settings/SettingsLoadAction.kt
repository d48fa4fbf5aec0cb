/*
 * Runs the settings-loading sequence for one controller id as a callable action, choosing a path
 * by whether TCF is enabled in the settings store. On the TCF path, cached settings load first.
 * When additional consent mode is also on, a fetch coroutine must succeed before the settings
 * fetch starts. On the non-TCF path, stored TCF data is reset and any CCPA consent is saved before
 * the fetch.
 */
package com.usercentrics.sdk.core.settings

import com.usercentrics.sdk.errors.UsercentricsException

/**
 * Implementing the plain function type lets this action be handed to anything that runs a () ->
 * Unit.
 */
internal class SettingsLoadAction(
    private val settingsLoader: SettingsLoader,
    private val controllerId: String,
    private val onSuccess: () -> Unit,
    private val onFailure: (UsercentricsException) -> Unit,
) : () -> Unit {

    override fun invoke() {
        loadSettings()
    }

    private fun loadSettings() {
        with(settingsLoader) {
            val application = this.application
            // The store is read once and reused inside the cache callback below.
            val settingsStore = application.settingsStore.value
            if (settingsStore.isTcfEnabled()) {
                // The caller's onFailure is passed on unchanged, so cache-load errors arrive
                // without the TCF message added below.
                application.settingsFetcher.value.loadCachedSettings(settingsId, {
                    if (settingsStore.isAdditionalConsentModeEnabled()) {
                        val deferred = application.dispatcher.dispatch(FetchSettingsCoroutine(settingsLoader))
                        // A failed fetch coroutine is wrapped in a UsercentricsException, and
                        // fetchSettings is then only reached through onSuccess.
                        deferred.onFailure {
                            onFailure(UsercentricsException(
                                message = "Something went wrong while fetching the TCF data.",
                                cause = it
                            ))
                        }
                        deferred.onSuccess {
                            fetchSettings(controllerId, onSuccess, onFailure)
                        }
                    } else {
                        fetchSettings(controllerId, onSuccess, onFailure)
                    }
                }, onFailure)
            } else { // If TCF is disabled, reset the stored TCF data
                application.consentDataStorage.value.apply {
                    saveActualTcfSettingsId("")
                    clearTcfKeys()
                }
                // If CCPA is enabled, save the CCPA consent before fetching the settings
                if (settingsStore.isCcpaEnabled()) {
                    application.ccpaConsentService.value.saveCcpaConsent(settingsStore.ccpaConsent)
                    fetchSettings(controllerId, onSuccess, onFailure)
                } else {
                    fetchSettings(controllerId, onSuccess, onFailure)
                }
            }
        }
    }
}
