// Stand-in for the Usercentrics consent SDK's location constants.
package com.usercentrics.sdk.models.location

object LocationConstants {
    /** ISO 3166-1 alpha-2 codes of the EU member states. */
    val EU_COUNTRIES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
        "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
    )
}
