/*
 * Builds a display name for a language code once, at construction: the code is split by the
 * separator pattern, and its first two parts become the language and country of a Locale.
 */
package com.usercentrics.sdk.models.settings

import com.usercentrics.sdk.SeparatorPatterns
import java.util.Locale

data class PredefinedUILanguage(val isoCode: String) {

    val fullName: String

    init {
        val components = SeparatorPatterns.separatorRegex.split(isoCode)

        val languageCode = components.getOrNull(0) ?: ""
        val countryCode = components.getOrNull(1) ?: ""
        val isoLocale = Locale(languageCode, countryCode)

        val name = isoLocale.getDisplayName(isoLocale)

        // An empty display name stays empty; otherwise a lowercase first letter is titlecased
        // using the language's own locale.
        fullName = if (name.isNotEmpty()) name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(isoLocale) else it.toString() } else ""
    }
}
