/*
 * Bundles header text, links, logo placement with an optional URL, language settings and close
 * options; each nullable property may be left unset.
 */
package com.usercentrics.sdk.models.settings

import ui.LogoPosition

class PredefinedUIHeaderSettings(
    val title: String,
    val shortDescription: String?,
    val contentDescription: String,
    val links: List<PredefinedUILink>,
    val logoPosition: LogoPosition,
    val logoURL: String?,
    val language: PredefinedUILanguageSettings?,
    val firstLayerCloseLink: String?,
    val firstLayerCloseIcon: Boolean?,
)
