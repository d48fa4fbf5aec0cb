/*
 * Keeps CCPA consent data in the device's USP storage through a CcpaApi instance, and records the
 * save time separately. Debug messages go to the logger. saveConsent writes the opt-out value last
 * given to setOptOut into the lspaCovered field. getCcpaData checks the stored string against
 * CcpaStringValidator before parsing it.
 */
package com.usercentrics.sdk.services.ccpa

import ccpastring.CcpaStringValidator
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.ccpa.CcpaApi
import com.usercentrics.sdk.core.time.DateTime
import consent.storage.ConsentDataStorage
import logging.ConsentLogger

internal class CcpaDataStoreImpl(
    private val logger: ConsentLogger,
    private val storage: ConsentDataStorage
) : CcpaDataStore {
    /**
     * The API reads and writes storage.uspStorage, so it shares state with every other user of
     * that storage.
     */
    private val api = CcpaApi(storage.uspStorage) { debugMsg -> logger.d(debugMsg, null) }
    /**
     * Stays null until setOptOut is called, and reset does not clear it.
     */
    private var ccpaOptOut: Boolean? = null

    override fun reset() {
        // A zero timestamp marks the consent as never saved.
        storage.saveCcpaTimestamp(0L)
        api.save(CCPAData(versionNumber = 1, noticeGiven = null, optedOut = null, lspaCovered = null))
    }

    override fun saveConsent(noticeGiven: Boolean?, optedOut: Boolean) {
        // Both the timestamp and the data are written on every call, even when the values have not
        // changed.
        val timestamp = DateTime().timestamp()
        storage.saveCcpaTimestamp(timestamp)

        api.save(
            CCPAData(
                versionNumber = 1,
                optedOut = optedOut,
                noticeGiven = noticeGiven,
                lspaCovered = ccpaOptOut
            )
        )
    }

    override fun setOptOut(optOut: Boolean?) {
        // Reading the data afterwards has one effect: an invalid stored string is cleared at once.
        // The returned value is discarded.
        ccpaOptOut = optOut
        getCcpaData()
    }

    /**
     * Never returns a failure for bad storage. A null, blank or non-matching value falls back to
     * the fixed default string "1---", so the result is always parsed from either a validated
     * string or that default.
     */
    override fun getCcpaData(): CCPAData {
        val ccpaStorage = api.storage
        var ccpaString = ccpaStorage.value
        // An invalid stored string is logged, cleared and replaced by the default one
        if (!ccpaString.isNullOrBlank()) {
            if (!CcpaStringValidator.regex.matches(ccpaString)) {
                api.logger("Stored CCPA String is invalid: $ccpaString")
                ccpaStorage.clear()
                ccpaString = "1---"
            }
        } else {
            ccpaString = "1---"
        }
        return CCPAData.fromCCPAString(ccpaString)
    }
}
