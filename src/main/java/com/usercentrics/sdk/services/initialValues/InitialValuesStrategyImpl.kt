/*
 * Chooses the consent variant (CCPA, TCF or DEFAULT) from the stored settings and the device
 * location, applies implicit consents, and later picks the first screen to show. The result is
 * kept in the mutable variant field, so initialize must run before getInitialView, which throws
 * while variant is still null. On a first load, services are either all accepted, when the
 * variant's policy treats consent as given without UI, or reset to their defaults. On later loads,
 * new settings are merged, history entries are recorded for the essential and non-essential
 * services the merge reports, and the merged settings are stored. The three display policies
 * decide both acceptance and the initial view for their variant.
 */
package com.usercentrics.sdk.services.initialValues

import acm.AdditionalConsentModeService
import com.usercentrics.sdk.core.settings.SettingsOrchestrator
import com.usercentrics.sdk.models.common.InitialView
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.LegacyConsent
import com.usercentrics.sdk.models.settings.LegacyExtendedSettings
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.models.settings.updateServices
import com.usercentrics.sdk.services.dataFacade.DataFacade
import com.usercentrics.sdk.services.settings.SettingsStore
import com.usercentrics.sdk.services.tcf.TcfService
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import config.CcpaMode
import app.consent.CcpaDisplayPolicyImpl
import app.consent.GdprDisplayPolicyImpl
import app.consent.PlaceholderFormatter
import app.consent.TcfDisplayPolicyImpl
import location.LocationService
import logging.ConsentLogger
import consent.storage.ConsentDataStorage

/**
 * Its only own state is variant; every other dependency is injected and used per call.
 */
internal class InitialValuesStrategyImpl(
    private val dataFacade: DataFacade,
    private val deviceStorage: ConsentDataStorage,
    private val settingsLegacy: SettingsStore,
    private val locationService: LocationService,
    private val tcf: TcfService,
    private val ccpaStrategy: CcpaDisplayPolicyImpl,
    private val tcfStrategy: TcfDisplayPolicyImpl,
    private val gdprStrategy: GdprDisplayPolicyImpl,
    private val settingsOrchestrator: SettingsOrchestrator,
    private val additionalConsentModeService: AdditionalConsentModeService,
    private val logger: ConsentLogger
) : InitialValuesStrategy {
    /**
     * Null until initialize runs; getInitialView and getVariant read it, and so does
     * applyNonEuConsent when it builds its log message.
     */
    private var variant: UsercentricsVariant? = null

    companion object {
        /**
         * Fallback used when CCPA is active but has no mode, which includes the case where ccpa is
         * null and only framework is set.
         */
        private val defaultCcpaMode = CcpaMode.US_CA_ONLY
    }

    /**
     * Returns Unit on every path that completes; the nullable type comes only from the interface.
     */
    override fun initialize(controllerId: String, isFirstLoad: Boolean): Unit? {
        settingsLegacy.getSettings().run {
            val location = locationService.getLocation()
            // CCPA takes priority over TCF: a non-null framework activates CCPA even when ccpa is
            // null or disabled.
            val isCcpa = ccpa?.isEnabled == true || framework != null
            val tcfEnabled = isTcfEnabled
            variant = when {
                isCcpa -> {
                    when (ccpa?.mode ?: defaultCcpaMode) {
                        CcpaMode.US_CA_ONLY -> with(location) {
                            when {
                                // The region test is loose: regionCode "CA" matches, and so does
                                // any region code containing "CA"; a country other than US never
                                // matches.
                                countryCode == "US" && (regionCode == "CA" || regionCode.contains("CA")) -> UsercentricsVariant.CCPA
                                else -> UsercentricsVariant.DEFAULT
                            }
                        }
                        // Any US region yields CCPA; every other country gets DEFAULT, not TCF,
                        // even when TCF is enabled.
                        CcpaMode.US -> {
                            when (location.countryCode) {
                                "US" -> UsercentricsVariant.CCPA
                                else -> UsercentricsVariant.DEFAULT
                            }
                        }
                        // Location is ignored here.
                        CcpaMode.ALL -> UsercentricsVariant.CCPA
                    }
                }
                tcfEnabled -> UsercentricsVariant.TCF
                else -> UsercentricsVariant.DEFAULT
            }
        }

        val settings = settingsLegacy.getSettings()
        val location = locationService.getLocation()
        // Every branch of the when above assigns a non-null value, so variant is set by this
        // point.
        val currentVariant = variant!!

        if (isFirstLoad) {
            // For CCPA, isConsentAccepted always returns true, so a first CCPA load always accepts
            // every service implicitly.
            if (isConsentAccepted(currentVariant, settings, location.isEuCountry)) {
                // Passes the live settings' service list, which applyNonEuConsent changes in place
                // before saving.
                applyNonEuConsent(controllerId, settingsLegacy.getSettings().services)
            } else {
                val updatedServices = settingsLegacy.getSettings().services
                updatedServices.forEach { service ->
                    val isAcceptedByDefault = when {
                        service.isEssential -> true
                        else -> service.defaultConsentStatus == true
                    }
                    service.apply {
                        consent = LegacyConsent(consent.history, isAcceptedByDefault)
                    }
                }

                // Stores the defaults as an implicit initial-page-load action.
                dataFacade.saveConsents(
                    controllerId = controllerId,
                    updatedServices = updatedServices,
                    consentAction = UsercentricsConsentAction.INITIAL_PAGE_LOAD,
                    consentType = UsercentricsConsentType.IMPLICIT
                )

                if (settingsLegacy.isTcfEnabled()) {
                    // The TC data is cleaned with an empty string, and when additional consent
                    // mode is on, denyAll is called to match the rejected defaults.
                    tcf.cleanTcf("")
                    if (settingsLegacy.isAdditionalConsentModeEnabled()) {
                        additionalConsentModeService.denyAll()
                    }
                }
            }

            // Reset the CCPA state when CCPA is enabled but the resolved variant isn't CCPA
            val isCcpa = settings.ccpa?.isEnabled == true
            // Checks only ccpa.isEnabled, so a CCPA setup activated by framework alone never
            // triggers this reset; an enabled CCPA that resolved to DEFAULT does.
            if (isCcpa && variant != UsercentricsVariant.CCPA) {
                ccpaStrategy.reset()
            }
        } else {
            // Acceptance is computed once, before merging, and it controls both the non-essential
            // history entry and the implicit acceptance at the end.
            val isAccepted = isConsentAccepted(currentVariant, settings, location.isEuCountry)

            var servicesToAccept: List<LegacyService>? = null
            // Merging happens only when a settings bundle is loaded; without one, servicesToAccept
            // stays null and nothing is saved or accepted.
            val usercentricsSettings: UsercentricsSettings? = dataFacade.settingsService.getBundle()?.settings
            if (usercentricsSettings != null) {
                val result = dataFacade.mergeServicesSettings()
                var mergedServices = result.mergedServices
                val mergedSettings = result.mergedSettings
                val mergedEssentialServices = result.updatedEssentialServices
                val mergedNonEssentialServices = result.updatedNonEssentialServices

                // Only the non-essential services reported by the merge are accepted implicitly at
                // the end, not the whole merged list.
                servicesToAccept = result.updatedNonEssentialServices

                val hasMergedEssentialServices = mergedEssentialServices.isNotEmpty()

                if (hasMergedEssentialServices) {
                    // Records an implicit ESSENTIAL_CHANGE entry for the reported essential
                    // services; the DTO takes the merged settings' controllerId, while the call
                    // takes the caller's.
                    mergedServices = dataFacade.mergeServiceHistories(
                        controllerId = controllerId,
                        services = result.mergedServices,
                        dto = DataTransferObject.create(
                            settings = usercentricsSettings,
                            controllerId = mergedSettings.controllerId,
                            mergedEssentialServices,
                            UsercentricsConsentAction.ESSENTIAL_CHANGE,
                            UsercentricsConsentType.IMPLICIT
                        )
                    )
                }

                // When isAccepted is true this entry is skipped, because applyNonEuConsent later
                // records a NON_EU_REGION entry for the same list instead.
                val hasNewNonEssentialServices = mergedNonEssentialServices.isNotEmpty()
                if (hasNewNonEssentialServices && !isAccepted) {
                    // save consent for non-essential services being added only if they have not
                    // already been accepted by hiding the UI
                    mergedServices = dataFacade.mergeServiceHistories(
                        controllerId = controllerId,
                        services = mergedServices,
                        dto = DataTransferObject.create(
                            settings = usercentricsSettings,
                            controllerId = mergedSettings.controllerId,
                            mergedNonEssentialServices,
                            UsercentricsConsentAction.INITIAL_PAGE_LOAD,
                            UsercentricsConsentType.IMPLICIT
                        )
                    )
                }

                // Update settings
                val updatedService = dataFacade.settingsLegacy.getSettings().services.updateServices(mergedServices)
                // Puts the legacy service list, updated from mergedServices, into a copy of the
                // merged settings.
                val updatedSettings = mergedSettings.copy(services = updatedService)
                dataFacade.settingsLegacy.setSettings(updatedSettings)
                // The in-memory store is set before storage is written, so both hold the same
                // service list.
                dataFacade.storageInstance.saveSettings(updatedSettings, mergedServices)

                if (hasMergedEssentialServices) {
                    // The ESSENTIAL_CHANGE action is sent only after the settings are stored.
                    dataFacade.consentsService.sendAction(UsercentricsConsentAction.ESSENTIAL_CHANGE)
                }
            }

            // Sits outside the bundle check, but servicesToAccept is null without a bundle, so
            // this needs a loaded bundle, a non-empty list and accepted consent.
            if (servicesToAccept?.isNotEmpty() == true && isAccepted) {
                applyNonEuConsent(controllerId, servicesToAccept)
            }
        }
        return Unit
    }

    /**
     * Returns NONE whenever the orchestrator is disabled, without reading variant; otherwise it
     * throws IllegalStateException if initialize has not run.
     */
    override fun getInitialView(): InitialView {
        return when {
            settingsOrchestrator.isDisabled() -> InitialView.NONE
            else -> {
                val currentVariant = checkNotNull(variant) { "No variant value" }
                // Location is fetched only in the DEFAULT branch, where the GDPR policy needs
                // isEuCountry.
                val locationLazy by lazy { locationService.getLocation() }
                val settings = settingsLegacy.getSettings()

                // Example: a stored timestamp with no pending user action gives false; a missing
                // timestamp gives true whatever the pending flag says.
                val lastInteraction = deviceStorage.gdprServiceLastInteractionTimestamp
                val isUserActionRequired = deviceStorage.isUserActionRequired()
                // User action is needed when no last-interaction timestamp exists or user
                // action is still required.
                val userInteracted = lastInteraction == null || isUserActionRequired

                // This when has no else branch, so the compiler requires every variant to be
                // covered.
                when (currentVariant) {
                    UsercentricsVariant.CCPA -> {
                        ccpaStrategy.resolveInitialView(
                            ccpa = settings.ccpa,
                            isUserAction = userInteracted,
                            framework = settings.framework
                        )
                    }
                    UsercentricsVariant.DEFAULT -> {
                        gdprStrategy.resolveInitialView(
                            gdpr = settings.gdpr,
                            isUserAction = userInteracted,
                            isEuCountry = locationLazy.isEuCountry
                        )
                    }
                    UsercentricsVariant.TCF -> {
                        // Passes GDPR's hasNoConsent as the GDPR-applies flag and reads every TCF
                        // state from the service at call time.
                        tcfStrategy.resolveInitialView(
                            hasTcStringWithConsent = tcf.hasConsent(),
                            hasInitializedTC = tcf.isInitialized(),
                            isUserAction = userInteracted,
                            isGdprApplying = gdprStrategy.hasNoConsent(),
                            isLoading = tcf.isLoading(),
                            tcfVersion = tcf.getTcfVersion(),
                            iabCmpId = tcf.getCmpId()
                        )
                    }
                }
            }
        }
    }

    override fun getVariant(): UsercentricsVariant? {
        return variant
    }

    // Private Methods
    private fun applyNonEuConsent(
        controllerId: String,
        services: List<LegacyService>
    ) {
        // Accept all consents for non eu users
        services.forEach { service -> service.consent = LegacyConsent(service.consent.history, true) }
        // The services were changed in place above, so the caller's objects now carry accepted
        // consent along with their previous history.
        dataFacade.saveConsents(
            controllerId = controllerId,
            updatedServices = services,
            consentAction = UsercentricsConsentAction.NON_EU_REGION,
            consentType = UsercentricsConsentType.IMPLICIT
        )

        if (settingsLegacy.isTcfEnabled()) {
            // Unlike the first-load default path, additional consent mode accepts all vendors
            // here.
            tcf.cleanTcf("")
            if (settingsLegacy.isAdditionalConsentModeEnabled()) {
                additionalConsentModeService.acceptAll()
            }
        }

        val framework = settingsLegacy.getSettings().framework
        // Only the log text depends on variant; the else branch covers null and gives an empty
        // message.
        val message = when (variant) {
            UsercentricsVariant.DEFAULT -> {
                "GDPR | Accept all implicitly cause: It is the first initialization, the " +
                        "'Display CMP only to EU users' option is enabled and the user is not in EU"
            }
            UsercentricsVariant.TCF -> {
                "TCF | Accept all non-IAB services implicitly cause: The 'Apply GDPR only to EU " +
                        "users' option is enabled and it is the first initialization"
            }
            UsercentricsVariant.CCPA -> {
                // The placeholder is filled from the current settings' framework value.
                PlaceholderFormatter.replacePlaceholder("##us_framework## | Accept all implicitly cause: It is the first initialization", framework)
            }
            else -> ""
        }
        logger.d(message, null)
    }

    /**
     * Decides whether consent counts as given without showing UI; a disabled orchestrator makes it
     * true for every variant.
     */
    private fun isConsentAccepted(
        variant: UsercentricsVariant,
        settings: LegacyExtendedSettings,
        isEuCountry: Boolean
    ): Boolean {
        return when {
            settingsOrchestrator.isDisabled() -> true
            else -> when (variant) {
                UsercentricsVariant.DEFAULT -> {
                    // DEFAULT counts as accepted when the GDPR policy hides the CMP for this
                    // settings and location pair.
                    gdprStrategy.isEuOnlyHidden(settings.gdpr, isEuCountry)
                }
                UsercentricsVariant.TCF -> {
                    // TCF counts as accepted only when the policy says the UI is disabled for the
                    // service's current loaded state.
                    tcfStrategy.isUiDisabled(tcf.isLoaded())
                }
                UsercentricsVariant.CCPA -> {
                    // onConsentChanged runs as a side effect each time a CCPA variant is checked,
                    // on first and later loads alike, and the answer is always true.
                    ccpaStrategy.onConsentChanged()
                    true
                }
            }
        }
    }
}
