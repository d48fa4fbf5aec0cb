/*
 * Declares the operations for resetting, saving and reading the stored CCPA consent data.
 */
package com.usercentrics.sdk.services.ccpa

import com.usercentrics.ccpa.CCPAData

internal interface CcpaDataStore {
    fun reset()

    fun saveConsent(noticeGiven: Boolean?, optedOut: Boolean)

    fun setOptOut(optOut: Boolean?)

    fun getCcpaData(): CCPAData
}
