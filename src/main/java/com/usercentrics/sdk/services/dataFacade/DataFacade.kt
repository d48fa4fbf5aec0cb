/*
 * Combines the service settings from the controller with the consent state stored on the device,
 * and writes new consent decisions back. saveConsents builds a DataTransferObject, merges each
 * service's consent history through mergeServiceHistories, updates the SettingsStore, then
 * persists to ConsentDataStorage and notifies the FilterResultListener. mergeServicesSettings
 * works in the other direction: it overlays the stored status and history on the controller's
 * services and reports which services count as updated. Every history kept is capped at
 * maxStorageHistorySize entries.
 */
package com.usercentrics.sdk.services.dataFacade

import com.usercentrics.sdk.models.dataFacade.MergedAndUpdatedServicesPair
import com.usercentrics.sdk.models.dataFacade.MergedServicesSettings
import com.usercentrics.sdk.models.settings.LegacyConsent
import com.usercentrics.sdk.models.settings.LegacyConsentHistoryEntry
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.models.settings.updateServices
import com.usercentrics.sdk.models.settings.sortByName
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.settings.SettingsStore
import com.usercentrics.sdk.services.tcf.TcfService
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.consent.service.FilterResultListener
import consent.storage.ConsentDataStorage
import consent.settings.SettingsSource
import acmservice.AdditionalConsentModeService
import logging.ConsentLogger

internal class DataFacade(
    private val consentsService: FilterResultListener,
    private val settingsInstance: SettingsStore,
    private val settingsService: SettingsSource,
    private val storageInstance: ConsentDataStorage,
    private val tcfInstance: TcfService,
    private val additionalConsentModeService: AdditionalConsentModeService,
    private val logger: ConsentLogger
) {
    companion object {
        /**
         * Maximum history entries kept per service; for example, a history of 4 entries is cut to
         * its last 3.
         */
        val maxStorageHistorySize: Int = 3
    }

    /**
     * Returns one service for each entry of servicesSettings, in the same order. Services absent
     * from consentDTO are returned unchanged. Each matched service gets a new history entry, and
     * the new entry's status is used unless storage holds an equal or newer consent for the same
     * controller.
     */
    fun mergeServiceHistories(
        controllerId: String,
        servicesSettings: List<LegacyService>,
        consentDTO: DataTransferObject
    ): List<LegacyService> {
        return servicesSettings.map { oldService ->
            val indexOfNewConsentValue = consentDTO.services.indexOfFirst { service ->
                service.id == oldService.id
            }
            // Storage settings are reread once per service, so each lookup sees the storage as it
            // is at that moment.
            val oldStorageService = storageInstance.getSettings().services.find { service ->
                service.id == oldService.id
            }

            // indexOfFirst returns -1 when there is no match, so only services present in the DTO
            // are changed.
            if (indexOfNewConsentValue > -1) {
                val mutableHistory : MutableList<LegacyConsentHistoryEntry> = mutableListOf()
                mutableHistory.addAll(oldService.consent.history)
                mutableHistory.add(
                    LegacyConsentHistoryEntry(
                        consentDTO.consent.action,
                        consentDTO.services[indexOfNewConsentValue].status,
                        consentDTO.consent.type,
                        consentDTO.settings.controllerId,
                        consentDTO.timestampInSeconds * 1000
                    )
                )
                // This is always the entry just appended, because add places it at the end.
                val latestConsent = mutableHistory.last()

                // Stored history is trusted only when the stored controller id equals the one
                // passed in.
                val sameControllerId = controllerId == storageInstance.getControllerId()
                // Storage wins when it already holds a consent at least as recent as the new one
                if (sameControllerId && oldStorageService != null &&
                    (if (oldStorageService.history.isNotEmpty()) oldStorageService.history.last().timestampInMillis else 0L) >= latestConsent.timestampInMillis
                ) {
                    oldService.copy(
                        consent = LegacyConsent(
                            status = oldStorageService.status,
                            history = oldStorageService.history
                                .map { it.toConsentHistory() }
                                .takeLast(maxStorageHistorySize)
                        )
                    )
                } else {
                    oldService.copy(
                        consent = LegacyConsent(
                            status = latestConsent.status,
                            history = mutableHistory.takeLast(maxStorageHistorySize)
                        )
                    )
                }
            } else {
                oldService
            }
        }
    }

    /**
     * Nothing is saved or notified when the settings source has no result or no settings.
     */
    fun saveConsents(controllerId: String, servicesSettings: List<LegacyService>, action: UsercentricsConsentAction, type: UsercentricsConsentType) {
        val settings = settingsService.result
                ?.settings
                ?: return

        // This local shadows the field, so the code below uses this.settingsInstance to reach the
        // store itself.
        val settingsInstance = settingsInstance.getSettings()
        val consentDTO = DataTransferObject.create(
            settings,
            settingsInstance.controllerId,
            servicesSettings,
            action,
            type
        )

        val userConsents = mergeServiceHistories(controllerId, servicesSettings, consentDTO)
        // The merged consents are applied to the current services, and every history is trimmed
        // again so no stored service holds more than maxStorageHistorySize entries.
        val updatedSettings = settingsInstance
            .services
            .updateServices(userConsents)
            .map { service ->
                if (service.consent.history.size > maxStorageHistorySize) {
                    service.copy(consent = service.consent.copy(
                        history = service.consent.history.takeLast(maxStorageHistorySize)
                    ))
                } else {
                    service
                }
            }

        // The store is updated first so that saveSettings receives the settings that already
        // include the new services.
        this.settingsInstance.updateSettings(this.settingsInstance.getSettings().copy(services = updatedSettings))
        storageInstance.saveSettings(this.settingsInstance.getSettings(), updatedSettings)

        // Listeners are told only after persisting. The user-action-required flag is kept solely
        // for INITIAL_PAGE_LOAD and cleared for every other action.
        consentsService.onConsentAction(action)
        if (action !== UsercentricsConsentAction.INITIAL_PAGE_LOAD) storageInstance.clearUserActionRequired()
    }

    /**
     * Essential and non-essential services are each sorted by name and merged separately. The
     * lists are then concatenated into the result, together with the services each group marks as
     * updated.
     */
    fun mergeServicesSettings(): MergedServicesSettings {
        val deviceSettings = storageInstance.getSettings()
        val controllerSettings = settingsInstance.getSettings()

        val (essential, nonEssential) = controllerSettings.services.partition { service -> service.isEssential }

        // The fold pair holds two lists: first collects the merged services, second collects the
        // services reported as updated.
        val mergedEssentialAndUpdated = essential.sortByName()
            .fold(mutableListOf<LegacyService>() to mutableListOf<LegacyService>()) { pair, settingsService ->
                val deviceService: StorageService? = deviceSettings.services
                    .find { deviceService -> deviceService.id == settingsService.id }

                // An essential service found on the device keeps the device's processorId and
                // trimmed history, but its status is forced to true.
                if (deviceService != null) {
                    // Essential services are always merged as accepted
                    val mergedService = settingsService.copy(
                        processorId = deviceService.processorId,
                        consent = LegacyConsent(
                            status = true,
                            history = deviceService.history
                                .map { entry -> entry.toConsentHistory() }
                                .takeLast(maxStorageHistorySize)
                        )
                    )
                    pair.first += mergedService

                    // A stored refusal contradicts the forced acceptance, so the service is also
                    // reported as updated; for example, stored status false gives merged status
                    // true plus an entry in updatedEssentialServices.
                    if (!deviceService.status) {
                        pair.second += mergedService
                    }
                } else {
                    // An essential service not found on the device is kept as configured and is
                    // not reported as updated.
                    pair.first += settingsService
                }

                pair
            }

        val diffMergedUpdatedEssential = MergedAndUpdatedServicesPair(
            mergedServices = mergedEssentialAndUpdated.first,
            updatedServices = mergedEssentialAndUpdated.second
        )

        val mergedNonEssentialAndUpdated = nonEssential.sortByName()
            .fold(mutableListOf<LegacyService>() to mutableListOf<LegacyService>()) { pair, settingsService ->
                val deviceService: StorageService? = deviceSettings.services
                    .find { deviceService -> deviceService.id == settingsService.id }

                // Non-essential services keep the stored status, processorId and trimmed history.
                if (deviceService != null) {
                    pair.first += settingsService.copy(
                        processorId = deviceService.processorId,
                        consent = LegacyConsent(
                            status = deviceService.status,
                            history = deviceService.history
                                .map { entry -> entry.toConsentHistory() }
                                .takeLast(maxStorageHistorySize)
                        )
                    )
                } else {
                    // A non-essential service unknown to the device goes only into the updated
                    // list, so it never appears in the merged list of this group.
                    pair.second += settingsService
                }

                pair
            }
        val diffMergedUpdatedNonEssential = MergedAndUpdatedServicesPair(
            mergedServices = mergedNonEssentialAndUpdated.first,
            updatedServices = mergedNonEssentialAndUpdated.second
        )

        // Order of mergedServices: merged essential services first, then merged non-essential
        // ones, then non-essential services that are new to the device.
        return MergedServicesSettings(
            mergedServices = arrayListOf<LegacyService>().apply {
                addAll(diffMergedUpdatedEssential.mergedServices)
                addAll(diffMergedUpdatedNonEssential.mergedServices)
                addAll(diffMergedUpdatedNonEssential.updatedServices)
            },
            settings = controllerSettings.copy(
                controllerId = deviceSettings.controllerId.ifBlank { controllerSettings.controllerId }
            ),
            updatedEssentialServices = diffMergedUpdatedEssential.updatedServices,
            updatedNonEssentialServices = diffMergedUpdatedNonEssential.updatedServices
        )
    }
}
