/*
 * Runs the second consent layer. It turns layer settings into tab, section and card presentation
 * models, creating toggles through the toggle manager along the way, and turns button presses,
 * link taps and closing into consent-manager calls whose results go to the banner callbacks.
 * setLayerCallback builds the content once and keeps the callback. A later language change can
 * then swap in new settings and labels and rebuild with that same callback. Within each build, all
 * card and switch toggles are created before the toggle manager binds its listeners, which happens
 * after the callback has received the models.
 */
package com.usercentrics.sdk.ui.secondLayer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.usercentrics.sdk.LinkPlacement
import com.usercentrics.sdk.UpdateLanguageHolder
import com.usercentrics.sdk.UserLoginView
import com.usercentrics.sdk.UsercentricsImage
import com.usercentrics.sdk.toConsentUserResponse
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICategoriesContent
import com.usercentrics.sdk.models.settings.PredefinedUIHyperlinkServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUILabels
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.models.settings.PredefinedUIServicesContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationServiceContent
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings
import com.usercentrics.sdk.services.tcf.SettingsLayer
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.banner.BannerCallbacks
import com.usercentrics.sdk.ui.banner.SecondLayerInitialState
import com.usercentrics.sdk.ui.components.UCButtonType
import com.usercentrics.sdk.ui.components.cards.UCContentCardPM
import com.usercentrics.sdk.ui.components.cards.UCCopyableValuePM
import com.usercentrics.sdk.ui.components.cards.UCLinkListCardPM
import com.usercentrics.sdk.ui.components.cookie.CookieStorageDialog
import com.usercentrics.sdk.ui.components.cookie.DismissDialogReference
import com.usercentrics.sdk.ui.components.cookie.StorageInformationPresenter
import com.usercentrics.sdk.ui.components.cookie.UCCookiesView
import com.usercentrics.sdk.ui.components.links.LinkItem
import com.usercentrics.sdk.ui.components.ToggleModel
import com.usercentrics.sdk.ui.mappers.CardMapper
import com.usercentrics.sdk.ui.mappers.LinkActionsMapper
import com.usercentrics.sdk.ui.secondLayer.component.footer.FooterViewModel
import com.usercentrics.sdk.ui.secondLayer.component.footer.FooterViewModelImpl
import com.usercentrics.sdk.ui.secondLayer.component.header.HeaderViewModel
import com.usercentrics.sdk.ui.secondLayer.component.header.HeaderViewModelImpl
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.ui.toggle.ToggleGroup
import com.usercentrics.sdk.ui.toggle.ToggleManager
import consent.ConsentManager
import dps.DpsDisplayFormat
import events.DefaultEventListener
import events.PredefinedUIGlobals
import units.openUrl
import units.toList
import kotlin.NoWhenBranchMatchedException

/**
 * Receives one full build: the tabs with their sections and cards, plus the header and footer view
 * models created for that build.
 */
internal typealias SecondLayerCallback = (
    TabsContent,
    HeaderViewModel,
    FooterViewModel,
) -> Unit

/**
 * Acts as the presenter for the header and footer view models, which get this instance.
 * layerSettings and labels are the only state replaced after construction, apart from
 * optOutChecked. initialState, when given, supplies the starting tab and CCPA toggle value.
 */
internal class UCSecondLayerViewModelImpl(
    private val context: Context,
    private val toggleMediator: ToggleManager,
    private val consentManager: ConsentManager,
    private val viewHandlers: UpdateLanguageHolder,
    private var layerSettings: UCUISecondLayerSettings,
    private val controllerId: String,
    private val consentConfig: UserLoginView?,
    private val initialState: SecondLayerInitialState?,
    override val image: UsercentricsImage?,
    labels: PredefinedUILabels,
    private val theme: UCThemeData,
    private val compactMode: Boolean,
    private val coordinator: BannerCallbacks,
    private val linksSettings: LinkPlacement,
    integer: Int?,
) : SecondLayerViewModel {
    /**
     * Comes from initialState's ccpaToggleValue when that is non-null, otherwise from the footer
     * settings. A language change does not reset it, so a user's choice survives a rebuild.
     */
    override var optOutChecked = initialState?.ccpaToggleValue
        ?: layerSettings.footerSettings.optOutToggleInitialValue
    /**
     * Read at build time by the cards, controller ID hints and footer, so new labels only show
     * after buildLayer runs again.
     */
    override var labels = labels

    /**
     * Stays null until setLayerCallback runs. While it is null, a language change updates settings
     * and labels but rebuilds nothing.
     */
    private var layerBuilder: SecondLayerCallback? = null
    private val elementMapper = CardMapper()
    /**
     * Gives the card link actions their two effects: opening a URL through the context, and
     * opening the storage-information dialog built by showCookiesDialog.
     */
    private val serviceMapper = LinkActionsMapper(
        openUrl = { context.openUrl(it) },
        showCookiesDialog = ::showCookiesDialog
    )

    /**
     * Each handled button asks the consent manager for a decision tagged as coming from the second
     * layer and forwards the converted result to the coordinator. Every other button type does
     * nothing here.
     */
    override fun handleButtonClick(type: UCButtonType) {
        when (type) {
            UCButtonType.AcceptAll -> {
                val updatedUI = consentManager.acceptAll(SettingsLayer.SECOND_LAYER)
                coordinator.applyDecision(updatedUI.toConsentUserResponse())
            }
            UCButtonType.DenyAll -> {
                val updatedUI = consentManager.denyAll(SettingsLayer.SECOND_LAYER)
                coordinator.applyDecision(updatedUI.toConsentUserResponse())
            }
            UCButtonType.SendCcpaDecision -> {
                // A checked opt-out toggle maps to denyAll and an unchecked one to acceptAll. For
                // example, optOutChecked = true at press time sends a deny-all decision.
                val updatedUI = if (optOutChecked) {
                    consentManager.denyAll(SettingsLayer.SECOND_LAYER)
                } else {
                    consentManager.acceptAll(SettingsLayer.SECOND_LAYER)
                }
                coordinator.applyDecision(updatedUI.toConsentUserResponse())
            }
            UCButtonType.AcceptSelected -> {
                // Relies on the toggles created during buildLayer. The decisions reflect whatever
                // switch states the toggle manager holds at the moment of the press.
                val updatedUI = consentManager.saveDecisions(
                    layer = SettingsLayer.SECOND_LAYER,
                    servicesDecisions = toggleMediator.getDecisions()
                )
                coordinator.applyDecision(updatedUI.toConsentUserResponse())
            }
            else -> {} /* ignore */
        }
    }

    /**
     * Only URL links act. A null url is passed on as an empty string, and the event goes to the
     * global listener, or to a fresh DefaultEventListener when none is set.
     */
    override fun onLinkClick(link: PredefinedUILink) {
        when (link.linkType) {
            PredefinedUILinkType.URL -> {
                context.openUrl(link.url.orEmpty())
                val listener = PredefinedUIGlobals.eventListener ?: DefaultEventListener()
                listener.onEvent(link.eventType)
            }
            else -> {} /* ignore */
        }
    }

    /**
     * Returns false when no consentConfig was supplied.
     */
    override fun isLoggedIn(): Boolean = consentConfig?.loggedIn ?: false

    /**
     * The success callback replaces the settings and labels and then rebuilds. The failure
     * callback is empty, so a failed update leaves the current content and labels unchanged.
     */
    override fun selectLanguage(selectedLanguage: String) {
        viewHandlers.updateLanguage(selectedLanguage,
            {
                layerSettings = it.settings.secondLayerV2
                labels = it.settings.internationalizationLabels
                layerBuilder?.let { buildLayer(it) }
            },
            {}
        )
    }

    /**
     * Closing also yields a consent result from the manager, and it is forwarded like any button
     * decision.
     */
    override fun close() {
        val updatedUI = consentManager.close()
        coordinator.applyDecision(updatedUI.toConsentUserResponse())
    }

    /** Builds the layer with the given callback and keeps it for rebuilding after a language change */
    fun setLayerCallback(callback: SecondLayerCallback) {
        // Building happens before the callback is stored, so if buildLayer throws, the callback is
        // not kept for later rebuilds.
        buildLayer(callback)
        this.layerBuilder = callback
    }

    /**
     * Maps each configured tab by its content type. Services tabs get full service cards,
     * categories tabs are mapped by CardMapper, and any other content type throws
     * NoWhenBranchMatchedException.
     */
    private fun buildLayer(function: SecondLayerCallback) {
        val tabContents = layerSettings.contentSettings.map { tabSettings ->
            val tabName = tabSettings.title
            when (val content = tabSettings.content) {
                is PredefinedUIServicesContent -> {
                    val sections = content.cardUISections.map { section ->
                        val cards = section.cards.map { card ->
                            val toggleGroup = toggleMediator.createCard(card)
                            serviceCard(card, toggleGroup)
                        }
                        // Each section can carry a copyable controller ID card, which is null when
                        // the section has no controllerID.
                        SectionContent(section.title, cards, section.createControllerIdCard())
                    }
                    TabContent(tabName, sections)
                }
                is PredefinedUICategoriesContent -> {
                    val sections = content.cardUISections.map { section ->
                        val cards = section.cards.map { card ->
                            val toggleGroup = toggleMediator.createCard(card)
                            elementMapper.mapCategory(
                                card,
                                toggleGroup,
                                toggleMediator
                            )
                        }
                        SectionContent(section.title, cards, section.createControllerIdCard())
                    }
                    TabContent(tabName, sections)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The index always comes from initialState, or 0 without it. A rebuild after a language
        // change therefore returns to that index, not to the tab on screen.
        val tabsContent = TabsContent(
            tabIndex = initialState?.tabIndex ?: 0,
            tabs = tabContents
        )
        // The header and footer are recreated on every build, so they always read the current
        // layerSettings and labels.
        val headerViewModel = HeaderViewModelImpl(layerSettings.headerSettings, linksSettings, this)
        val footerViewModel = FooterViewModelImpl(
            footerSettings = layerSettings.footerSettings,
            isCompact = compactMode,
            btnLayout = consentConfig?.buttonLayout,
            buttonLabels = labels.firstLayerButtonLabels,
            theme = theme,
            presenter = this
        )
        // Listeners are bound only after the callback has received the models, once every toggle
        // for this build exists.
        function(tabsContent, headerViewModel, footerViewModel)
        toggleMediator.bindListeners()
    }

    /**
     * Casts the card content to single-service content, so any other content type throws
     * ClassCastException. When the service has content sections, each one becomes a card by its
     * type. Otherwise the cards are assembled from the service's own fields.
     */
    private fun serviceCard(
        card: PredefinedUICardUI,
        toggleGroup: ToggleGroup
    ): UCContentCardPM {
        val service = (card.content as PredefinedUISingleServiceCardContent).service
        val actions = serviceMapper.linkActions
        val elements = service.serviceContentSection?.map { serviceSection ->
            when (val serviceContent = serviceSection.content) {
                is PredefinedUISimpleServiceContent -> UCLinkListCardPM(
                    title = serviceSection.title,
                    description = serviceContent.content
                )
                is PredefinedUIHyperlinkServiceContent -> {
                    // The card keeps both the URL for display and the open action produced from it
                    // by the link actions.
                    val url = serviceContent.url
                    UCLinkListCardPM(
                        title = serviceSection.title,
                        link = LinkItem(url, actions.openUrl(url))
                    )
                }
                is PredefinedUIStorageInformationServiceContent -> {
                    // Storage sections go through the link actions, which can open the cookie
                    // dialog via showCookiesDialog.
                    actions.mapStorageInformation(serviceSection)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } ?: run {
            // Without content sections the cards are built from the service details
            val storageInformationCard = service.storageInformationContentSection?.let {
                // Built up front but placed near the end of the long list, just before the consent
                // link slot.
                actions.mapStorageInformation(it)
            }
            // The SHORT format shows only the six slot builders, in this order. listOfNotNull
            // drops every slot that returns null, so a service with nothing in one slot just loses
            // that card.
            if (service.dpsDisplayFormat != null && service.dpsDisplayFormat == DpsDisplayFormat.SHORT) {
                // Uses the same slot builders as the start and end of the long list, without the
                // legal basis, location, retention, country and URL cards.
                listOfNotNull(
                    actions.buildCategorySlot(service, labels),
                    actions.buildDataPurposesSlot(service, labels),
                    actions.buildPersonalDataSlot(service, labels),
                    actions.buildDataRecipientsSlot(service, labels),
                    actions.buildTechnologiesSlot(service, labels),
                    actions.buildConsentLinkSlot(service, labels),
                )
            } else listOfNotNull(
                actions.buildCategorySlot(service, labels),
                actions.buildDataPurposesSlot(service, labels),
                actions.buildPersonalDataSlot(service, labels),
                // Technologies used
                toList(service.technologiesUsed)
                    .takeIf { it.isNotEmpty() }?.let { tech ->
                        UCLinkListCardPM(
                            title = labels.service.technologiesUsed.title,
                            description = labels.service.technologiesUsed.titleDescription,
                            tags = tech
                        )
                    },

                actions.buildDataRecipientsSlot(service, labels),

                // Legal basis used
                toList(service.legalBasis)
                    .takeIf { it.isNotEmpty() }?.let {
                        // Added only when toList gives a non-empty list. An empty legal basis list
                        // yields null, and listOfNotNull removes it.
                        UCLinkListCardPM(
                            title = labels.service.legalBasis.title,
                            description = labels.service.legalBasis.titleDescription,
                            tags = it
                        )
                    },

                service.dataDistribution?.processingLocation
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // The processing location appears as a description. A null
                        // dataDistribution, or a blank location, adds no card.
                        UCLinkListCardPM(
                            title = labels.service.dataDistribution.processingLocationTitle,
                            description = it
                        )
                    },

                // Retention period
                service.retentionPeriodDescription
                    .takeIf { it.isNotBlank() }
                    ?.let {
                        // A blank retention description such as "  " is filtered out by
                        // isNotBlank, so no card appears for it.
                        UCLinkListCardPM(
                            title = labels.service.retentionPeriodTitle,
                            description = it,
                        )
                    },

                // Corresponding third party countries
                service.dataDistribution?.thirdPartyCountries
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // The whole third-country string becomes one single tag rather than being
                        // split.
                        UCLinkListCardPM(
                            title = labels.service.dataDistribution.thirdPartyCountriesTitle,
                            description = labels.service.dataDistribution.thirdPartyCountriesDescription,
                            tags = listOf(it)
                        )
                    },
                actions.buildTechnologiesSlot(service, labels),
                // Privacy policy
                service.urls?.privacyPolicy
                    ?.takeIf { it.isNotBlank() }
                    ?.let { url ->
                        UCLinkListCardPM(
                            title = labels.service.urls.privacyPolicyTitle,
                            link = LinkItem(url, actions.openUrl(url))
                        )
                    },

                // Cookie policy
                service.urls?.cookiePolicy
                    ?.takeIf { it.isNotBlank() }
                    ?.let { url ->
                        UCLinkListCardPM(
                            title = labels.service.urls.cookiePolicyTitle,
                            link = LinkItem(url, actions.openUrl(url))
                        )
                    },

                // Opt out
                service.urls?.optOut
                    ?.takeIf { it.isNotBlank() }
                    ?.let { url ->
                        UCLinkListCardPM(
                            title = labels.service.urls.optOutTitle,
                            link = LinkItem(url, actions.openUrl(url))
                        )
                    },

                // DPA
                service.urls?.dataProcessingAgreement
                    ?.takeIf { it.isNotBlank() }
                    ?.let { url ->
                        UCLinkListCardPM(
                            title = labels.service.urls.dataProcessingAgreementTitle,
                            link = LinkItem(url, actions.openUrl(url))
                        )
                    },

                // Storage information
                storageInformationCard,
                actions.buildConsentLinkSlot(service, labels),
            )
        }
        // mainToggle exists only when the card has mainSwitchSettings. With null switchSettings,
        // subElements is null rather than an empty list.
        return UCContentCardPM(
            id = card.id,
            title = card.title,
            description = card.shortDescription,
            mainToggle = card.mainSwitchSettings?.let {
                // Reuses the group created in buildLayer, so the main switch and the card's
                // decision state share one toggle group.
                ToggleModel(it, toggleGroup)
            },
            elements = elements,
            subElements = card.switchSettings?.map { settings ->
                val toggle = toggleMediator.createSwitch(card.id, settings)
                // Each extra switch is registered with the toggle manager under the card's id.
                // Without that, getDecisions would not see it.
                ToggleModel(settings, toggle)
            }
        )

    }

    /**
     * Returns null when the section has no controllerID. The hint falls back to an empty string
     * when no aria label is configured.
     */
    private fun PredefinedUICardUISection.createControllerIdCard(): UCCopyableValuePM? {
        val section = controllerID ?: return null
        return UCCopyableValuePM(
            title = section.label,
            value = section.value,
            hint = labels.ariaLabels.copyControllerId.orEmpty(),
            copyAction = ::onCopyControllerId
        )
    }

    /**
     * Copies the controllerId passed to this view model, labelled with the general controller ID
     * label. Any exception from getting the clipboard or setting the clip is caught by runCatching
     * and dropped, so nothing reaches the UI.
     */
    private fun onCopyControllerId() {
        val clipDataLabel = labels.general.controllerId
        // The result of runCatching is not inspected, so a failed copy gives no feedback.
        runCatching {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(clipDataLabel, controllerId)
            clipboard.setPrimaryClip(clip)
        }
    }

    private fun showCookiesDialog(info: PredefinedUIStorageInformationButtonInfo) {
        // The dialog reference is made before the presenter, so the presenter's dismiss handle
        // exists from the start. The real dialog is only attached to it after showing.
        val dialogRef = CookieStorageDialog(theme, info)
        val presenter = StorageInformationPresenter(
            info = info,
            dismissDialog = DismissDialogReference(dialogRef)
        )
        // The cookie view is themed through its own BaseTheme wrapper, while the dialog window
        // uses DialogBaseTheme.
        val dialogContext = ContextThemeWrapper(context, R.style.BaseTheme)
        val dialogLayout = UCCookiesView(dialogContext, theme, presenter)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.DialogBaseTheme).apply {
            setCancelable(true)
            setView(dialogLayout)
            create()
        }
        // show() builds and displays the dialog, which can be dismissed by tapping outside or
        // pressing back because it is cancelable.
        val dialog = builder.show()
        // The window is set to full width and wrapped height once the shown dialog exists. If the
        // window is null, this is skipped.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Until this assignment, the presenter's dismiss reference has no dialog to close.
        dialogRef.dialog = dialog
    }

    companion object
}
