/*
 * Converts CCPA data to its string and checks it against CcpaStringFormat.pattern. Only a matching
 * string is passed to the storage listener; a mismatch throws CCPAException before anything is
 * saved.
 */
package com.usercentrics.ccpa

import com.usercentrics.sdk.services.ccpa.CcpaDebugLogger
import me.CcpaStringFormat
import me.FilterResultListener

class CcpaApi(private val storage: FilterResultListener, private val debug: CcpaDebugLogger) {
    fun save(ccpaData: CCPAData) {
        val ccpaString = ccpaData.toCcpaString()
        if (!CcpaStringFormat.pattern.matches(ccpaString)) {
            val e = CCPAException.invalidString(ccpaString)
            throw e
        }

        storage.saveCcpaString(ccpaString)
    }

    companion object
}
