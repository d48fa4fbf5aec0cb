// Stand-in for the ixrerex SDK's ISO 3166 country code converter, built on the platform's locale data.
package com.ixrerex.sdk.util

import java.util.Locale
import java.util.MissingResourceException

object IsoCountryConverter {
    private val alpha2ToAlpha3: Map<String, String> by lazy {
        Locale.getISOCountries().mapNotNull { a2 ->
            try {
                a2 to Locale("", a2).isO3Country
            } catch (_: MissingResourceException) {
                null
            }
        }.filter { it.second.isNotEmpty() }.toMap()
    }
    private val alpha3ToAlpha2: Map<String, String> by lazy { alpha2ToAlpha3.entries.associate { it.value to it.key } }

    @JvmStatic
    fun convertToAlpha3(alpha2: String): String? = alpha2ToAlpha3[alpha2.uppercase(Locale.ROOT)]

    @JvmStatic
    fun convertToAlpha2(alpha3: String): String? = alpha3ToAlpha2[alpha3.uppercase(Locale.ROOT)]
}
