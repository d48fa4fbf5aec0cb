/*
 * Adapts header settings to HeaderViewModel. The text fields read through to settings on every
 * access, links and image are computed once on first access and cached, and labels are fetched
 * from the parent view model each time. Every user action is forwarded to the parent
 * SecondLayerViewModel. This class keeps no state of its own beyond the two lazy values.
 */
package com.usercentrics.sdk.ui.secondLayer.component.header

import com.usercentrics.sdk.LinkPlacement
import com.usercentrics.sdk.UsercentricsImage
import com.usercentrics.sdk.models.settings.PredefinedUIAriaLabels
import com.usercentrics.sdk.models.settings.PredefinedUIHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.ui.components.UCButtonType
import com.usercentrics.sdk.ui.secondLayer.SecondLayerViewModel
import ui.LogoPosition
import units.nullIfEmpty

internal class HeaderViewModelImpl(
    private val settings: PredefinedUIHeaderSettings,
    private val linksSettings: LinkPlacement,
    private val parentViewModel: SecondLayerViewModel
) : HeaderViewModel {

  override val title: String
    get() = settings.title
  override val contentDescription: String
    get() = settings.contentDescription
  override val shortDescription: String?
    get() = settings.shortDescription
  override val language: PredefinedUILanguageSettings?
    get() = settings.language
  override val logoPosition: LogoPosition
    get() = settings.logoPosition
  /**
   * Computed once on first access. With placement FIRST_LAYER_ONLY or HIDDEN, a list of [URL link,
   * other link] becomes [other link]. The result passes through nullIfEmpty, which is why the
   * property type is nullable.
   */
  override val links: List<PredefinedUILink>? by lazy {
    // URL links are dropped when links are shown on the first layer only or hidden
    val hideUrlLinks = linksSettings == LinkPlacement.FIRST_LAYER_ONLY || linksSettings == LinkPlacement.HIDDEN
    settings.links
        .filter {
          if (hideUrlLinks) {
            return@filter it.linkType != PredefinedUILinkType.URL
          }
          return@filter true
        }
        .nullIfEmpty()
  }

  /**
   * Prefers the parent's logo. Only when that is null does it fall back to settings.logoURL, and a
   * null, empty or whitespace-only URL yields no image.
   */
  override val image: UsercentricsImage? by lazy {
    parentViewModel.logo() ?: settings.logoURL
        .takeUnless { it.isNullOrBlank() }
        ?.let { UsercentricsImage.ImageUrl(it) }
  }

  /**
   * Not cached: every access asks the parent for labels, so both label properties follow the
   * parent's current labels.
   */
  override val ariaLabels: PredefinedUIAriaLabels
    get() = parentViewModel.labels().ariaLabels

  override val readMoreText: String
    get() = parentViewModel.labels().general.readMore

  override fun canGoBack(): Boolean {
    return parentViewModel.canGoBack()
  }

  override fun selectLanguage(languageCode: String) {
    parentViewModel.selectLanguage(languageCode)
  }

  override fun onLinkClick(link: PredefinedUILink) {
    parentViewModel.onLinkClick(link)
  }

  override fun onShowDetails() {
    parentViewModel.showDetails()
  }

  /**
   * Maps the three HTML link types to the matching button clicks on the parent; any other link
   * type does nothing.
   */
  override fun onHtmlLinkClick(linkType: PredefinedUIHtmlLinkType) {
    when (linkType) {
      PredefinedUIHtmlLinkType.ACCEPT_ALL_LINK -> parentViewModel.onButtonClick(UCButtonType.ACCEPT_ALL)
      PredefinedUIHtmlLinkType.DENY_ALL_LINK -> parentViewModel.onButtonClick(UCButtonType.DENY_ALL)
      PredefinedUIHtmlLinkType.SHOW_SECOND_LAYER -> parentViewModel.onButtonClick(UCButtonType.MORE)
      else -> {}
    }
  }
}
