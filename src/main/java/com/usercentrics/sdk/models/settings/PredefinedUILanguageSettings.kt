/*
 * Pairs the UI languages on offer with the one currently selected.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUILanguageSettings(
    val available: List<PredefinedUILanguage>,
    val selected: PredefinedUILanguage
)
