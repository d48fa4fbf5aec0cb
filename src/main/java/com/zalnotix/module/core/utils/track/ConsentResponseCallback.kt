/*
 * Banner response callback that passes the possibly null user response to
 * ConsentTracker.handleConsentClick.
 */
package com.zalnotix.module.core.utils.track

import com.usercentrics.sdk.UsercentricsConsentUserResponse

class ConsentResponseCallback(private val tracker: ConsentTracker?) :
    (UsercentricsConsentUserResponse?) -> Unit {
    override operator fun invoke(response: UsercentricsConsentUserResponse?) {
        ConsentTracker.handleConsentClick(response)
    }
}
