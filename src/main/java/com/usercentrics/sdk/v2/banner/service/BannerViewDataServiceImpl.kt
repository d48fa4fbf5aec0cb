/*
 * Turns the loaded consent settings, translations and framework data into the view model of the
 * predefined consent banner, choosing the mapping by the configured variant. The GDPR and CCPA
 * variants hand their inputs to dedicated mappers. The TCF variant builds both layers inline from
 * two TCF mappers: the first layer gets header text, links, footer buttons and purpose, feature
 * and category sections, and the second layer gets a purposes tab and a vendors tab. All of this
 * runs inside a dispatcher task, and the value handed to onSuccess is wrapped in a
 * ViewDataCallback and posted through dispatchMain. Settings and translations must already be
 * loaded, and for TCF so must the tcf2 and tcfui blocks, because each is read with a non-null
 * assertion.
 */
package com.usercentrics.sdk.v2.banner.service

import ccpamapper.CCPAViewSettingsMapper
import com.usercentrics.sdk.LinkEventType
import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.FirstLayerButtonLabels
import com.usercentrics.sdk.models.settings.LegacyPoweredBy
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICategoriesContent
import com.usercentrics.sdk.models.settings.PredefinedUIControllerIDSettings
import com.usercentrics.sdk.models.settings.PredefinedUIFooterButton
import com.usercentrics.sdk.models.settings.PredefinedUIFooterEntry
import com.usercentrics.sdk.models.settings.PredefinedUIFooterSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHyperlinkServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUILabels
import com.usercentrics.sdk.models.settings.PredefinedUILanguage
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeVendorDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServiceContentSection
import com.usercentrics.sdk.models.settings.PredefinedUIServiceDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServicesCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIServicesContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.PredefinedUITabSettings
import com.usercentrics.sdk.models.settings.PredefinedUIViewSettings
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.models.settings.UCUIFirstLayerSettings
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings
import com.usercentrics.sdk.services.ccpa.CCPAService
import com.usercentrics.sdk.services.settings.SettingsLegacy
import com.usercentrics.sdk.services.tcf.TCFService
import com.usercentrics.sdk.v2.async.dispatcher.Dispatcher
import com.usercentrics.sdk.v2.banner.model.PredefinedUIViewData
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.PredefinedUILanguageComparator
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFFirstLayerMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFSecondLayerMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.TCFVendorMapper
import com.usercentrics.tcf.core.model.ConsentLanguages
import consentmode.AdditionalConsentModeService
import footermapper.FooterButtonsMapper
import gdprmapper.GDPRViewSettingsMapper
import ui.storage.StorageInformation
import servicemapper.StorageInformationMapper
import servicemapper.VendorUrlResolver
import settingsmodel.CloseOption
import ui.LogoPosition
import settingsservice.SettingsService
import textutils.TextSanitizer
import translationservice.TranslationService

/**
 * Holds the services the banner view is built from. The variant picks which of the three mapping
 * branches runs, and the dispatcher runs the build as a task and later posts the result. The
 * variant is read back by ViewDataCallback when the callback fires.
 */
internal class BannerViewDataServiceImpl(
    val settingsService: SettingsService,
    val settingsLegacy: SettingsLegacy,
    val translationService: TranslationService,
    val tcfInstance: TCFService,
    val ccpaInstance: CCPAService,
    val additionalConsentModeService: AdditionalConsentModeService,
    val variant: UsercentricsVariant,
    val dispatcher: Dispatcher
) {

    /**
     * Builds view data for banner by merging all required data.
     * The settings are built on the dispatcher and the result is handed to the callback through dispatchMain.
     */
    fun buildViewData(callback: (PredefinedUIViewData) -> Unit) {
        // Read once before the task is dispatched. This snapshot supplies the ui or tcfui
        // customization, the labels and the controllerId inside the task, and it is passed to
        // ViewDataCallback for the controller id. Each branch calls getSettings() again for its
        // categories and services.
        val settingsLegacyData = settingsLegacy.getSettings()
        // The when is used as an expression, so the value of the chosen branch becomes the task
        // result that onSuccess receives. ViewDataCallback stores that value as a
        // PredefinedUIViewSettings.
        dispatcher.dispatch {
            when (variant) {
                UsercentricsVariant.DEFAULT -> {
                    val legacySettings = settingsLegacy.getSettings()
                    // Asserted non-null. If the settings result is absent, the task throws a
                    // NullPointerException here before any mapping happens.
                    val settingsBundle = settingsService.getResult()!!
                    // GDPR mapping is fully delegated. It needs the non-TCF ui block, because ui!!
                    // throws when that block is missing.
                    GDPRViewSettingsMapper(
                        settingsBundle.data,
                        settingsLegacyData.ui!!.customization,
                        settingsLegacyData.ui.labels,
                        translationService.getTranslations()!!,
                        settingsLegacyData.controllerId,
                        legacySettings.categories,
                        legacySettings.services
                    ).map()
                }
                UsercentricsVariant.CCPA -> {
                    val legacySettings = settingsLegacy.getSettings()
                    val settingsBundle = settingsService.getResult()!!
                    // CCPA mapping also receives the current opt-out state. A null optedOut is
                    // passed as false, so it is treated as not opted out.
                    CCPAViewSettingsMapper(
                        settingsBundle.data,
                        settingsLegacyData.ui!!.customization,
                        settingsLegacyData.ui.labels,
                        settingsLegacyData.controllerId,
                        legacySettings.categories,
                        legacySettings.services,
                        ccpaInstance.getCCPAData().optedOut ?: false,
                        translationService.getTranslations()!!
                    ).map()
                }
                UsercentricsVariant.TCF -> {
                    // TCF view data is assembled inline from here. The first-layer and
                    // second-layer mappers are created once, and every section below reads its
                    // data through them.
                    val tcfData = tcfInstance.getTCFData()
                    val legacySettings = settingsLegacy.getSettings()
                    val settingsBundle = settingsService.getResult()!!
                    val settings = settingsBundle.data
                    val translations = translationService.getTranslations()!!
                    // TCF uses the tcfui block rather than ui. This customization is also the one
                    // placed in the final PredefinedUIViewSettings.
                    val customization = settingsLegacyData.tcfui!!.customization
                    val categories = legacySettings.categories
                    val services = legacySettings.services
                    val labels = settingsLegacyData.tcfui.labels
                    val controllerId = settingsLegacyData.controllerId
                    // A null provider list becomes empty, which later leaves the Google ATP
                    // section out of the vendors tab.
                    val adTechProviders = additionalConsentModeService.getAdTechProviders() ?: emptyList()

                    val firstLayerMapper = TCFFirstLayerMapper(settings, tcfData, customization, categories, services)
                    val secondLayerMapper = TCFSecondLayerMapper(
                        customization,
                        labels,
                        tcfData,
                        settings,
                        translations,
                        controllerId,
                        categories,
                        services,
                        adTechProviders
                    )

                    // tcf2 supplies every label and flag of the first layer, so the task throws
                    // here when it is missing.
                    val tcf2 = settings.tcf2!!
                    // Button labels are taken from tcf2 in the order accept all, deny all, manage
                    // settings, save. They are then bundled with the non-TCF, cookie and aria
                    // labels into the shared labels object returned with the view settings.
                    val buttonLabels = FirstLayerButtonLabels(
                        tcf2.buttonsAcceptAllLabel,
                        tcf2.buttonsDenyAllLabel,
                        tcf2.linksManageSettingsLabel,
                        tcf2.buttonsSaveLabel
                    )
                    val predefinedUILabels = PredefinedUILabels(
                        labels.nonTCFLabels.general,
                        labels.nonTCFLabels.service,
                        buttonLabels,
                        labels.cookieInformation,
                        labels.nonTCFLabels.ariaLabels
                    )

                    // First layer
                    val layout = settings.tcf2?.firstLayerLayout ?: UCUIFirstLayerSettings.defaultLayout
                    val firstLayerTitle = tcf2.firstLayerTitle
                    val manageSettingsLabel = tcf2.linksManageSettingsLabel
                    // showToggles drives several linked choices below: whether a manage-settings
                    // link is added to the header, whether the footer gets a manage button or a
                    // save button, and which card constructor is used for categories.
                    val showToggles = firstLayerMapper.showToggles
                    // With toggles on the first layer the manage settings entry becomes a link instead of a button
                    val moreLink = if (showToggles) PredefinedUILink.moreLink(manageSettingsLabel) else null
                    // Always built, with a null URL and the VENDOR_LIST type, so it stays in the
                    // link list unless its isEmpty() reports true.
                    val vendorListLink = PredefinedUILink(
                        tcf2.linksVendorListLinkLabel,
                        null,
                        PredefinedUILinkType.VENDOR_LIST,
                        LinkEventType.MORE_INFORMATION_LINK
                    )
                    // The link order is privacy policy, imprint, manage settings, vendor list.
                    // listOfNotNull drops the manage link when it is null, and filter then removes
                    // any link whose isEmpty() returns true.
                    val links = listOfNotNull(
                        PredefinedUILink.legalLinkUrl(
                            settings.labels.privacyPolicyLinkText,
                            settings.privacyPolicyUrl,
                            LinkEventType.PRIVACY_POLICY_LINK
                        ),
                        PredefinedUILink.legalLinkUrl(
                            settings.labels.imprintLinkText,
                            settings.imprintUrl,
                            LinkEventType.IMPRINT_LINK
                        ),
                        moreLink,
                        vendorListLink
                    ).filter { !it.isEmpty() }

                    // Joins the description, additional info and additional note with single
                    // spaces, then adds the optional note after a <br><br> break. Each separator
                    // is added only when text already precedes it, so a missing leading part
                    // leaves no stray separator. Example: a sanitized description "We use
                    // %VENDOR_COUNT% partners", vendorCount 12, additional info "Details below",
                    // no note, and a shown optional note "Opt" give "We use 12 partners Details
                    // below<br><br>Opt".
                    val messageBuilder = StringBuilder()
                    val mapperTcfData = firstLayerMapper.tcfData
                    val vendorCount = mapperTcfData.vendorCount
                    tcf2.firstLayerDescription?.trim()?.let { TextSanitizer.sanitize(it) }?.let {
                        // Only the description gets the vendor count substituted, and the
                        // replacement happens after sanitizing.
                        messageBuilder.append(it.replace("%VENDOR_COUNT%", vendorCount.toString()))
                    }
                    tcf2.firstLayerAdditionalInfo?.trim()?.let { TextSanitizer.sanitize(it) }?.let {
                        if (messageBuilder.isNotEmpty()) {
                            messageBuilder.append(" ")
                        }
                        messageBuilder.append(it)
                    }
                    tcf2.firstLayerAdditionalNote?.trim()?.let { TextSanitizer.sanitize(it) }?.let {
                        if (messageBuilder.isNotEmpty()) {
                            messageBuilder.append(" ")
                        }
                        messageBuilder.append(it)
                    }
                    // The optional note needs both the showFirstLayerOptionalNote flag and
                    // non-blank text. A missing note becomes an empty string and is skipped.
                    val optionalNote = tcf2.firstLayerOptionalNote?.trim() ?: ""
                    if (tcf2.showFirstLayerOptionalNote && optionalNote.isNotBlank()) {
                        if (messageBuilder.isNotEmpty()) {
                            messageBuilder.append("<br><br>")
                        }
                        messageBuilder.append(optionalNote)
                    }
                    val message = messageBuilder.toString()

                    val firstLayer = settings.firstLayer
                    // Falls back to the mapper's default position when firstLayer or its
                    // logoPosition is missing.
                    val logoPosition = firstLayer?.logoPosition ?: TCFFirstLayerMapper.defaultLogoPosition
                    val logoUrl = settings.customization?.logoUrl
                    // Has three states: null when there is no first layer or no close option, true
                    // for CloseOption.ICON, and false for any other option.
                    val closeIcon = firstLayer?.closeOption?.let { it == CloseOption.ICON }
                    val headerSettings = PredefinedUIHeaderSettings(
                        firstLayerTitle,
                        null,
                        message,
                        links,
                        logoPosition,
                        logoUrl,
                        null,
                        null,
                        closeIcon
                    )

                    val mapperCustomization = firstLayerMapper.customization
                    // The manage and save buttons exclude each other. Without toggles, settings
                    // are reached through this manage button. With toggles, a save button takes
                    // its place and the manage entry appears as a header link instead.
                    val manageButton = if (showToggles) {
                        null
                    } else {
                        PredefinedUIFooterButton(
                            manageSettingsLabel,
                            PredefinedUIButtonType.MANAGE_SETTINGS,
                            mapperCustomization.color.manageButton
                        )
                    }
                    val saveButton = if (showToggles) {
                        PredefinedUIFooterButton(
                            tcf2.buttonsSaveLabel,
                            PredefinedUIButtonType.SAVE_SETTINGS,
                            mapperCustomization.color.saveButton
                        )
                    } else {
                        null
                    }
                    // Deny all is hidden only when firstLayerHideDenyAll is exactly true, so a
                    // null flag still shows the button.
                    val denyButton = if (tcf2.firstLayerHideDenyAll == true) {
                        null
                    } else {
                        PredefinedUIFooterButton(
                            tcf2.buttonsDenyAllLabel,
                            PredefinedUIButtonType.DENY_ALL,
                            mapperCustomization.color.denyAllButton
                        )
                    }
                    // Accept all is always present on the first layer, whatever the toggle and
                    // deny flags say.
                    val acceptButton = PredefinedUIFooterButton(
                        tcf2.buttonsAcceptAllLabel,
                        PredefinedUIButtonType.ACCEPT_ALL,
                        mapperCustomization.color.acceptAllButton
                    )
                    // The flat button list and the row layout both come from this one mapper, so
                    // both are built from the same accept, deny, save and manage buttons.
                    val firstLayerButtons = FooterButtonsMapper(
                        acceptButton,
                        denyButton,
                        saveButton,
                        manageSettingsButton = manageButton
                    )
                    val poweredBy = LegacyPoweredBy(settings.enablePoweredBy)
                    // The entry text is the label and the URL label joined by one space. No entry
                    // is created when powered-by is disabled.
                    val poweredByEntry = if (poweredBy.isEnabled) {
                        PredefinedUIFooterEntry(poweredBy.label + " " + poweredBy.urlLabel)
                    } else {
                        null
                    }
                    val footerSettings = PredefinedUIFooterSettings(
                        poweredByEntry,
                        buttons = firstLayerButtons.mapButtons(),
                        buttonRows = firstLayerButtons.mapButtonRows()
                    )

                    // Sections are added in a fixed order: purposes, special features, then
                    // categories. Each one is left out when it has no data.
                    val firstLayerSections = ArrayList<PredefinedUICardUISection>()
                    val stacks = firstLayerMapper.stacks
                    // The purposes section is skipped whenever the TCF data has no purposes, even
                    // if stacks exist.
                    val purposesSection = if (mapperTcfData.purposes.isEmpty()) {
                        null
                    } else {
                        // Purpose holders are built once and shared by the stack cards and the
                        // section. Only stacks that list purposes get a stack card, and each card
                        // receives that stack's purposeIds together with all holders.
                        val purposeHolders = UsercentricsMaps.mapPurposes(mapperTcfData).map {
                            TCFHolder(it, showToggles, firstLayerMapper.showLegitimateInterestToggles)
                        }
                        val stackCards = stacks.value
                            .filter { it.stack.purposeIds.isNotEmpty() }
                            .map { firstLayerMapper.createStackCard(it, it.stack.purposeIds, purposeHolders) }
                        firstLayerMapper.createSection(tcf2.labelsPurposes, purposeHolders, stackCards)
                    }
                    if (purposesSection != null) {
                        firstLayerSections.add(purposesSection)
                    }
                    val specialFeaturesSection = if (mapperTcfData.specialFeatures.isEmpty()) {
                        null
                    } else {
                        val specialFeatureHolders = UsercentricsMaps.mapSpecialFeatures(mapperTcfData).map {
                            // Special feature holders take only the toggle flag, without the
                            // legitimate-interest toggle flag that purposes use. Stack cards are
                            // made only for stacks that list special features.
                            TCFHolder(it, showToggles)
                        }
                        val stackCards = stacks.value
                            .filter { it.stack.specialFeatureIds.isNotEmpty() }
                            .map { firstLayerMapper.createStackCard(it, it.stack.specialFeatureIds, specialFeatureHolders) }
                        firstLayerMapper.createSection(tcf2.labelsFeatures, specialFeatureHolders, stackCards)
                    }
                    if (specialFeaturesSection != null) {
                        firstLayerSections.add(specialFeaturesSection)
                    }
                    val mapperCategories = firstLayerMapper.categories
                    // Categories appear only when hideCategoriesOnFirstLayer is false and at least
                    // one category exists. The card constructor depends on showToggles: four
                    // arguments without toggles, three with them.
                    val categoriesSection = if (!tcf2.hideCategoriesOnFirstLayer && mapperCategories.isNotEmpty()) {
                        val categoryProps = UsercentricsMaps.mapCategories(mapperCategories, firstLayerMapper.services)
                        val categoriesTitle = tcf2.labelsCategories
                        val categoryCards = categoryProps.map {
                            if (!showToggles) {
                                PredefinedUICardUI(it, null, null, null)
                            } else {
                                PredefinedUICardUI(it, null, null)
                            }
                        }
                        PredefinedUICardUISection(categoriesTitle, categoryCards)
                    } else {
                        null
                    }
                    if (categoriesSection != null) {
                        firstLayerSections.add(categoriesSection)
                    }
                    // Combines the layout (from tcf2, or the default layout when none is set) with
                    // the header, the footer and the collected sections.
                    val firstLayerSettings = UCUIFirstLayerSettings(
                        layout,
                        headerSettings,
                        footerSettings,
                        firstLayerSections
                    )

                    // Second layer
                    val secondLayerData = secondLayerMapper.settings
                    // The second layer reads its own settings from secondLayerMapper and again
                    // asserts that tcf2 is present.
                    val secondTcf2 = secondLayerData.tcf2!!
                    val secondLayerTitle = secondTcf2.secondLayerTitle
                    // Only privacy policy and imprint links appear on the second layer, with empty
                    // ones filtered out. There are no manage or vendor-list links here.
                    val secondLinks = listOf(
                        PredefinedUILink.legalLinkUrl(
                            secondLayerData.labels.privacyPolicyLinkText,
                            secondLayerData.privacyPolicyUrl,
                            LinkEventType.PRIVACY_POLICY_LINK
                        ),
                        PredefinedUILink.legalLinkUrl(
                            secondLayerData.labels.imprintLinkText,
                            secondLayerData.imprintUrl,
                            LinkEventType.IMPRINT_LINK
                        )
                    ).filter { !it.isEmpty() }
                    val secondDescription = secondTcf2.secondLayerDescription?.trim() ?: ""
                    val availableLanguages = ArrayList<PredefinedUILanguage>()
                    // A configured language is offered only if it passes the ConsentLanguages
                    // check for availability or a supported similar dialect. The passing languages
                    // are then sorted with PredefinedUILanguageComparator.
                    for (language in secondLayerData.languagesAvailable) {
                        if (ConsentLanguages.isLanguageAvailableOrSimilarDialectSupported(language)) {
                            availableLanguages.add(PredefinedUILanguage(language))
                        }
                    }
                    val sortedLanguages = availableLanguages.sortedWith(PredefinedUILanguageComparator())
                    // The language selector is only offered when there is more than one language to choose
                    val languageSettings = if (sortedLanguages.size > 1) {
                        // The current selection is taken from secondLayerData.language. For
                        // example, two passing languages give a two-entry selector, while one or
                        // none give no selector.
                        PredefinedUILanguageSettings(sortedLanguages, PredefinedUILanguage(secondLayerData.language))
                    } else {
                        null
                    }
                    // In the second-layer header the logo is always placed LEFT, the language
                    // settings fill the seventh argument, and the close-icon argument is null.
                    val secondHeaderSettings = PredefinedUIHeaderSettings(
                        secondLayerTitle,
                        null,
                        secondDescription,
                        secondLinks,
                        LogoPosition.LEFT,
                        secondLayerData.customization?.logoUrl,
                        languageSettings,
                        null,
                        null
                    )

                    // The second-layer footer never has a manage button. Deny all follows
                    // secondLayerHideDenyAll, accept all is always shown, and save appears only
                    // when second-layer toggles are on.
                    val hideDenyAll = secondTcf2.secondLayerHideDenyAll
                    val secondCustomization = secondLayerMapper.customization
                    val secondDenyButton = if (hideDenyAll) {
                        null
                    } else {
                        PredefinedUIFooterButton(
                            secondTcf2.buttonsDenyAllLabel,
                            PredefinedUIButtonType.DENY_ALL,
                            secondCustomization.color.denyAllButton
                        )
                    }
                    val secondAcceptButton = PredefinedUIFooterButton(
                        secondTcf2.buttonsAcceptAllLabel,
                        PredefinedUIButtonType.ACCEPT_ALL,
                        secondCustomization.color.acceptAllButton
                    )
                    val secondShowToggles = secondLayerMapper.showToggles
                    val secondSaveButton = if (secondShowToggles) {
                        PredefinedUIFooterButton(
                            secondTcf2.buttonsSaveLabel,
                            PredefinedUIButtonType.SAVE_SETTINGS,
                            secondCustomization.color.saveButton
                        )
                    } else {
                        null
                    }
                    val secondLayerButtons = FooterButtonsMapper(secondAcceptButton, secondDenyButton, secondSaveButton)
                    // The powered-by entry is built the same way as on the first layer, but from
                    // the second-layer settings.
                    val secondPoweredBy = LegacyPoweredBy(secondLayerData.enablePoweredBy)
                    val secondPoweredByEntry = if (secondPoweredBy.isEnabled) {
                        PredefinedUIFooterEntry(secondPoweredBy.label + " " + secondPoweredBy.urlLabel)
                    } else {
                        null
                    }
                    val secondFooterSettings = PredefinedUIFooterSettings(
                        secondPoweredByEntry,
                        buttons = secondLayerButtons.mapButtons(),
                        buttonRows = secondLayerButtons.mapButtonRows()
                    )

                    // Purposes tab
                    val purposesTabSections = ArrayList<PredefinedUICardUISection>()
                    // All tab content below comes from the second-layer mapper's TCF data,
                    // categories and services, not from the first-layer mapper.
                    val secondTcfData = secondLayerMapper.tcfData
                    val vendorsLabel = secondTcf2.tabsVendorsLabel
                    val cardTitle = secondTcf2.labelsDescription
                    // Each purpose card shows the description label, the holder's description and
                    // illustrations, and a vendor-count line labelled by tabsVendorsLabel. The
                    // TCFHolder is created with toggles off. When second-layer toggles are on, the
                    // switch comes from createSwitchSettings instead.
                    val purposeCards: List<PredefinedUICardUI> = if (secondTcfData.purposes.isEmpty()) {
                        emptyList()
                    } else {
                        UsercentricsMaps.mapPurposes(secondTcfData)
                            .map { TCFHolder(it, false, secondLayerMapper.showLegitimateInterestToggles) }
                            .map { holder ->
                                val content = PredefinedUISimpleCardContent(
                                    cardTitle,
                                    holder.contentDescription,
                                    holder.illustrations
                                )
                                val vendorDetails = PredefinedUIPurposeVendorDetails(
                                    vendorsLabel,
                                    holder.numberOfVendors.toString()
                                )
                                val purposeContent = PredefinedUIPurposeCardContent(content, vendorDetails)
                                val switchSettings = if (secondShowToggles) secondLayerMapper.createSwitchSettings(holder) else null
                                PredefinedUICardUI(holder, purposeContent, switchSettings)
                            }
                    }
                    val specialPurposes = secondTcfData.specialPurposes
                    // Special purposes get simple cards without a switch and are placed after the
                    // regular purposes in the same section. That section is dropped only when both
                    // lists are empty.
                    val specialPurposeCards: List<PredefinedUICardUI> = if (specialPurposes.isEmpty()) {
                        emptyList()
                    } else {
                        specialPurposes.map { PredefinedUICardUI(it, cardTitle) }
                    }
                    val secondPurposesSection = if (purposeCards.isEmpty() && specialPurposeCards.isEmpty()) {
                        null
                    } else {
                        PredefinedUICardUISection(secondTcf2.labelsPurposes, purposeCards + specialPurposeCards)
                    }
                    if (secondPurposesSection != null) {
                        purposesTabSections.add(secondPurposesSection)
                    }
                    // Features and special features share one section, features first. The section
                    // exists whenever either list has entries.
                    val features = secondTcfData.features
                    val featureCards: List<PredefinedUICardUI> = if (features.isEmpty()) {
                        emptyList()
                    } else {
                        features.map { PredefinedUICardUI(it, cardTitle) }
                    }
                    val specialFeatureCards: List<PredefinedUICardUI> = if (secondTcfData.specialFeatures.isEmpty()) {
                        emptyList()
                    } else {
                        UsercentricsMaps.mapSpecialFeatures(secondTcfData)
                            .map { TCFHolder(it, secondShowToggles) }
                            .map { holder ->
                                val content = PredefinedUISimpleCardContent(
                                    cardTitle,
                                    holder.contentDescription,
                                    holder.illustrations
                                )
                                PredefinedUICardUI(holder, content, null)
                            }
                    }
                    val featuresSection = if (featureCards.isEmpty() && specialFeatureCards.isEmpty()) {
                        null
                    } else {
                        PredefinedUICardUISection(secondTcf2.labelsFeatures, featureCards + specialFeatureCards)
                    }
                    if (featuresSection != null) {
                        purposesTabSections.add(featuresSection)
                    }
                    val secondCategories = secondLayerMapper.categories
                    val secondServices = secondLayerMapper.services
                    // Each category card lists its services with the second-layer display format
                    // and a consent value from createServiceConsent. Without toggles, services are
                    // marked hideTogglesForServices and the services content goes in the third
                    // constructor argument. With toggles it goes in the second. The category
                    // description is passed in both cases.
                    val categoryCards: List<PredefinedUICardUI> = if (secondCategories.isEmpty()) {
                        emptyList()
                    } else {
                        UsercentricsMaps.mapCategories(secondCategories, secondServices).map { categoryProps ->
                            if (!secondShowToggles) {
                                val serviceDetails = categoryProps.services.map { service ->
                                    PredefinedUIServiceDetails(
                                        service,
                                        hideTogglesForServices = true,
                                        displayFormat = secondLayerData.displayFormat,
                                        consent = secondLayerMapper.createServiceConsent(service.consent)
                                    )
                                }
                                val content = PredefinedUIServicesCardContent(serviceDetails)
                                PredefinedUICardUI(categoryProps, null, content, categoryProps.category.description)
                            } else {
                                val serviceDetails = categoryProps.services.map { service ->
                                    PredefinedUIServiceDetails(
                                        service,
                                        displayFormat = secondLayerData.displayFormat,
                                        consent = secondLayerMapper.createServiceConsent(service.consent)
                                    )
                                }
                                val content = PredefinedUIServicesCardContent(serviceDetails)
                                PredefinedUICardUI(categoryProps, content, categoryProps.category.description)
                            }
                        }
                    }
                    val secondCategoriesSection = if (categoryCards.isEmpty()) {
                        null
                    } else {
                        PredefinedUICardUISection(secondTcf2.labelsCategories, categoryCards)
                    }
                    if (secondCategoriesSection != null) {
                        purposesTabSections.add(secondCategoriesSection)
                    }
                    // The purposes tab holds the purposes, features and categories sections in
                    // that order, and any of them may be absent.
                    val purposesTab = PredefinedUITabSettings(
                        secondTcf2.tabsPurposeLabel,
                        PredefinedUICategoriesContent(purposesTabSections)
                    )

                    // Vendors tab
                    val vendorsTabSections = ArrayList<PredefinedUICardUISection>()
                    val secondLabels = secondLayerMapper.labels
                    // For IAB vendors, each vendor gets its own TCFVendorMapper, which supplies
                    // the holder, settings, labels and prebuilt detail sections.
                    val vendorsSection = if (secondTcfData.vendors.isEmpty()) {
                        null
                    } else {
                        val vendorCards = UsercentricsMaps.mapVendors(secondTcfData)
                            .map { TCFVendorMapper(it, secondLayerData, secondLabels) }
                            .map { vendorMapper ->
                                val holder = vendorMapper.holder
                                val vendorSettings = vendorMapper.settings
                                val outsideEUTitle = vendorSettings.labels.vendorsOutsideEUTitle
                                val vendorsOutsideEU = vendorMapper.labels.vendorsOutsideEU
                                // The outside-EU section needs the vendor to report
                                // dataSharedOutsideEU == true, so null counts as no. It also needs
                                // both the section title and the body text to be non-blank.
                                val hasOutsideEULabels = !outsideEUTitle.isBlank() && !vendorsOutsideEU.isBlank()
                                val vendor = vendorMapper.vendor
                                val outsideEUSection = if (vendor.dataSharedOutsideEU == true && hasOutsideEULabels) {
                                    PredefinedUIServiceContentSection(
                                        outsideEUTitle,
                                        PredefinedUISimpleServiceContent(vendorsOutsideEU)
                                    )
                                } else {
                                    null
                                }
                                // The privacy and legitimate-interest-claim links each come from a
                                // separate call to VendorUrlResolver.resolve. A section is built
                                // only when the URL is non-null.
                                val privacy = VendorUrlResolver.resolve(vendor, vendorSettings)?.privacy
                                val privacySection = if (privacy != null) {
                                    PredefinedUIServiceContentSection(
                                        vendorSettings.labels.privacyPolicyLinkText,
                                        PredefinedUIHyperlinkServiceContent(privacy)
                                    )
                                } else {
                                    null
                                }
                                val legIntClaim = VendorUrlResolver.resolve(vendor, vendorSettings)?.legIntClaim
                                val legIntClaimSection = if (legIntClaim != null) {
                                    PredefinedUIServiceContentSection(
                                        vendorMapper.translationLabels().legitimateInterestClaimLabel,
                                        PredefinedUIHyperlinkServiceContent(legIntClaim)
                                    )
                                } else {
                                    null
                                }
                                // Storage information for IAB vendors converts the integer cookie
                                // max age to Long and leaves the device storage argument null. It
                                // is mapped with the second flag false, while the non-IAB services
                                // below pass their deviceStorage and use true.
                                val storageInformation = StorageInformation(
                                    vendor.cookieMaxAgeSeconds?.toLong(),
                                    vendor.usesNonCookieAccess,
                                    vendor.deviceStorageDisclosureUrl,
                                    null,
                                    vendor.usesCookies,
                                    vendor.cookieRefresh,
                                    vendorMapper.labels.cookieInformation
                                )
                                // This list fixes the order of sections in a vendor's detail view.
                                // listOfNotNull drops every absent section, so only the available
                                // ones are shown.
                                val sections = listOfNotNull(
                                    vendorMapper.purposes,
                                    vendorMapper.legitimateInterestPurposes,
                                    vendorMapper.specialPurposes,
                                    vendorMapper.features,
                                    vendorMapper.specialFeatures,
                                    vendorMapper.dataRetention,
                                    outsideEUSection,
                                    privacySection,
                                    legIntClaimSection,
                                    StorageInformationMapper(storageInformation, false).map(),
                                    vendorMapper.dataCategories
                                )
                                val details = PredefinedUIServiceDetails(holder.id, serviceContentSections = sections)
                                val content = PredefinedUISingleServiceCardContent(details)
                                // Vendor switches appear only when second-layer toggles are on,
                                // and they come from the same createSwitchSettings used for
                                // purposes.
                                val switchSettings = if (secondShowToggles) secondLayerMapper.createSwitchSettings(holder) else null
                                PredefinedUICardUI(holder, content, switchSettings)
                            }
                        // The title ends with the card count. For example, a label "IAB vendors"
                        // with 3 vendors gives "IAB vendors (3)".
                        PredefinedUICardUISection("${secondTcf2.labelsIabVendors} (${vendorCards.size})", vendorCards)
                    }
                    if (vendorsSection != null) {
                        vendorsTabSections.add(vendorsSection)
                    }
                    val servicesSection = if (secondServices.isEmpty()) {
                        null
                    } else {
                        // Hidden services are excluded, so the count in this section's title
                        // covers only the services that are shown.
                        val serviceCards = secondServices.filter { !it.isHidden }.map { service ->
                            val storageInformation = StorageInformation(
                                service.cookieMaxAgeSeconds,
                                service.usesNonCookieAccess,
                                service.deviceStorageDisclosureUrl,
                                service.deviceStorage,
                                true,
                                null,
                                secondLabels.cookieInformation
                            )
                            val storageSection = StorageInformationMapper(storageInformation, true).map()
                            val details = PredefinedUIServiceDetails(
                                service,
                                storageSection,
                                displayFormat = secondLayerData.displayFormat,
                                consent = secondLayerMapper.createServiceConsent(service.consent)
                            )
                            val content = PredefinedUISingleServiceCardContent(details)
                            // The switch uses the id "consent", is disabled for essential
                            // services, and starts from the service's current consent status.
                            val switchSettings = if (secondShowToggles) {
                                PredefinedUISwitchSettingsUI(
                                    "consent",
                                    disabled = service.isEssential,
                                    currentValue = service.consent.status
                                )
                            } else {
                                null
                            }
                            PredefinedUICardUI(service, switchSettings, content)
                        }
                        PredefinedUICardUISection("${secondTcf2.labelsNonIabVendors} (${serviceCards.size})", serviceCards)
                    }
                    if (servicesSection != null) {
                        vendorsTabSections.add(servicesSection)
                    }
                    val mapperAdTechProviders = secondLayerMapper.adTechProviders
                    // Each Google ATP card always gets an enabled switch holding the provider's
                    // consent, whatever secondShowToggles is, and an empty description. The
                    // section title is fixed English text followed by the card count, and the
                    // section also carries the controller id with its translated title.
                    val adTechProvidersSection = if (mapperAdTechProviders.isEmpty()) {
                        null
                    } else {
                        val providerCards = mapperAdTechProviders.map { provider ->
                            val id = ServicesIdStrategy.id(provider)
                            val name = provider.name
                            val details = PredefinedUIServiceDetails(provider)
                            val content = PredefinedUISingleServiceCardContent(details)
                            val switchSettings = PredefinedUISwitchSettingsUI(
                                "consent",
                                disabled = false,
                                currentValue = provider.consent
                            )
                            PredefinedUICardUI(id, name, "", switchSettings, content)
                        }
                        val controllerIdSettings = PredefinedUIControllerIDSettings(
                            secondLayerMapper.translations.labels.controllerIdTitle,
                            secondLayerMapper.controllerId
                        )
                        PredefinedUICardUISection(
                            "Google Ad Technology Providers (ATPs) (" + providerCards.size + ")",
                            providerCards,
                            controllerIdSettings
                        )
                    }
                    if (adTechProvidersSection != null) {
                        vendorsTabSections.add(adTechProvidersSection)
                    }
                    // The vendors tab holds the IAB vendors, non-IAB services and ATP sections in
                    // that order. The second layer always has exactly these two tabs, with the
                    // purposes tab first.
                    val vendorsTab = PredefinedUITabSettings(vendorsLabel, PredefinedUIServicesContent(vendorsTabSections))
                    val secondLayerSettings = UCUISecondLayerSettings(
                        secondHeaderSettings,
                        secondFooterSettings,
                        listOf(purposesTab, vendorsTab)
                    )
                    // The final TCF result combines the tcfui customization, the combined labels
                    // and the settings of both layers.
                    PredefinedUIViewSettings(customization, predefinedUILabels, firstLayerSettings, secondLayerSettings)
                }
            }
        }.onSuccess {
            // The result is wrapped in ViewDataCallback together with the settings snapshot read
            // before dispatch. It is then posted with dispatchMain, so the caller's callback runs
            // there rather than inside the build task.
            val runnable = ViewDataCallback(
                callback = callback,
                settingsLegacyData = settingsLegacyData,
                impl = this,
                it = it
            )
            dispatcher.dispatchMain(runnable)
        }
    }
}
