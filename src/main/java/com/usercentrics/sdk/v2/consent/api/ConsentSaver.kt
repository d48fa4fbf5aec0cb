/*
 * Contract for sending a consent batch with its collection and blocking flags; the outcome is
 * reported only through the success or error callback, not returned.
 */
package com.usercentrics.sdk.v2.consent.api

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.sdk.v2.consent.service.ConsentErrorCallback
import com.usercentrics.sdk.v2.consent.service.ConsentSuccessCallback

internal interface ConsentSaver {
    fun saveConsents(
        consentsData: SaveConsentsData,
        shouldCollectConsent: Boolean,
        blockFutureProcessing: Boolean,
        onSuccess: ConsentSuccessCallback,
        onError: ConsentErrorCallback
    )
}
