/*
 * Adds Locale properties for the alpha-3 country code, which is empty when unavailable, and for
 * the BCP 47 tag.
 */
package com.ixrerex.core.util

import com.ixrerex.sdk.util.IsoCountryConverter
import java.util.Locale

internal val Locale.alpha3Country: String get() = if (country?.length == 2) IsoCountryConverter.convertToAlpha3(country) ?: "" else ""

internal val Locale.bcp47: String get() = toLanguageTag()
