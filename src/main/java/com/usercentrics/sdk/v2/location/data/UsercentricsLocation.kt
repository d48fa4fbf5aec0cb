/*
 * Serializable country and region code pair, with checks for whether both are blank and whether
 * the country is listed as an EU country.
 */
package com.usercentrics.sdk.v2.location.data

import com.usercentrics.sdk.models.location.LocationConstants
import kotlinx.serialization.Serializable

@Serializable
public data class UsercentricsLocation(
    val countryCode: String = "",
    val regionCode: String = ""
) {
    /**
     * True only when both codes are empty, which is the state of an instance built with no
     * arguments.
     */
    public val isEmpty: Boolean
        get() = countryCode == "" && regionCode == ""
    /**
     * Uppercases the country code before the lookup, so its letter case does not change the
     * result.
     */
    public val isEuCountry: Boolean
        get() = LocationConstants.EU_COUNTRIES.contains(countryCode.uppercase())
}
