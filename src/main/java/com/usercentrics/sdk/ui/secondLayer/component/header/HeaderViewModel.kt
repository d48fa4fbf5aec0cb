/*
 * Declares what the second-layer header view reads and calls. It reads display data such as the
 * title, descriptions, logo, links and labels, and it calls back for link, language, details and
 * HTML-link actions. HeaderViewModelImpl implements it by reading header settings and forwarding
 * actions to SecondLayerViewModel.
 */
package com.usercentrics.sdk.ui.secondLayer.component.header

import com.usercentrics.sdk.UsercentricsImage
import com.usercentrics.sdk.models.settings.PredefinedUIAriaLabels
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import ui.LogoPosition

internal interface HeaderViewModel {

  fun canGoBack(): Boolean

  val logoPosition: LogoPosition
  val ariaLabels: PredefinedUIAriaLabels
  val language: PredefinedUILanguageSettings?
  val links: List<PredefinedUILink>?
  val image: UsercentricsImage?
  val shortDescription: String?
  val contentDescription: String
  val readMoreText: String
  val title: String

  fun onLinkClick(link: PredefinedUILink)
  fun onShowDetails()
  fun selectLanguage(languageCode: String)
  fun onHtmlLinkClick(linkType: PredefinedUIHtmlLinkType)
}
