/*
 * Turns GDPR categories and their services into the card section of the second layer.
 * buildCardSection groups services by category through UsercentricsMaps.mapCategories, then builds
 * one card for each resulting entry. The secondLayer.hideDataProcessingServices flag, read once at
 * construction, chooses between service details inside each card and a single controller ID block.
 * Only one of the two ever appears in the section.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.gdpr

import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUIControllerIDSettings
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.models.settings.PredefinedUIServiceDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServiceLabels
import com.usercentrics.sdk.models.settings.PredefinedUIServicesCardContent
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import mapper.SecondLayerMapper
import ui.LogoPosition

class GDPRSecondLayerMapper(
    val settings: UsercentricsSettings,
    val translations: LegalBasisLocalization,
    val customization: PredefinedUICustomization,
    val controllerId: String,
    val categories: List<UsercentricsCategory>,
    val services: List<LegacyService>,
    serviceLabels: PredefinedUIServiceLabels,
) : SecondLayerMapper(settings) {

    /**
     * Both flags are copied from settings when the mapper is built, so later changes to those
     * settings do not reach an existing mapper.
     */
    val hideTogglesForServices = settings.secondLayer.hideTogglesForServices
    val hideDataProcessingServices = settings.secondLayer.hideDataProcessingServices
    /**
     * Passed unchanged into every PredefinedUIServiceDetails that buildCardSection creates.
     */
    private val serviceLabels: PredefinedUIServiceLabels = serviceLabels

    fun buildCardSection(): PredefinedUICardUISection {
        val cards = UsercentricsMaps.mapCategories(categories, services).map {
            // When services are shown, each service in the entry becomes a detail row carrying the
            // shared toggle flag and labels, with its consent converted by mapConsent.
            val cardContent = if (!hideDataProcessingServices) {
                val serviceDetails: List<PredefinedUIServiceDetails> = it.services.map { service ->
                    PredefinedUIServiceDetails(
                        legacyService = service,
                        hideTogglesForServices = hideTogglesForServices,
                        serviceLabel = serviceLabels,
                        consent = mapConsent(service.consent),
                    )
                }
                PredefinedUIServicesCardContent(serviceDetails)
            } else {
                // With services hidden, the card keeps only its static data and the category
                // description.
                null
            }

            PredefinedUICardUI(
                staticData = it,
                cardContent = cardContent,
                description = it.category.description,
            )
        }
        // Built only when services are hidden, titled with the location accordion label from the
        // translations and carrying the controller ID.
        val controllerIdDetails = if (hideDataProcessingServices) {
            PredefinedUIControllerIDSettings(
                title = translations.location.accordionLabel,
                controllerID = controllerId
            )
        } else null

        // This section never gets a header.
        return PredefinedUICardUISection(
            header = null,
            cards = cards,
            controllerIDSettings = controllerIdDetails
        )
    }

    companion object {
        val defaultAlignment = LogoPosition.LEFT
    }
}
