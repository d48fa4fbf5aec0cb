/*
 * Models a four-character CCPA string as a version digit plus three nullable flags, and converts
 * it both ways. toCcpaString writes 'Y', 'N' or '-' for true, false or null, so version 1 with
 * true, false, null gives "1YN-".
 */
package com.usercentrics.ccpa

import a0.parseCcpaFlag
import kotlinx.serialization.Serializable

@Serializable
data class CCPAData(
    val version: Int,
    val noticeGiven: Boolean?,
    val optedOut: Boolean?,
    val lspact: Boolean?
) {

    fun toCcpaString(): String {
        return version.toString() +
            (noticeGiven?.let { if (it) 'Y' else 'N' } ?: '-') +
            (optedOut?.let { if (it) 'Y' else 'N' } ?: '-') +
            (lspact?.let { if (it) 'Y' else 'N' } ?: '-')
    }

    companion object {
        fun fromCCPAString(ccpaString: String): CCPAData {
            // Checking the length first keeps the indexes 0 to 3 below in range.
            if (ccpaString.length != 4) throw CCPAException.parseString(ccpaString)

            try {
                return CCPAData(
                    Integer.parseInt(ccpaString[0].toString()),
                    ccpaString[1].parseCcpaFlag(),
                    ccpaString[2].parseCcpaFlag(),
                    ccpaString[3].parseCcpaFlag()
                )
            } catch (e: IllegalArgumentException) {
                // The NumberFormatException from parseInt is an IllegalArgumentException, so a
                // non-digit version is also wrapped here.
                throw CCPAException.parseString(ccpaString, e)
            }
        }
    }
}
