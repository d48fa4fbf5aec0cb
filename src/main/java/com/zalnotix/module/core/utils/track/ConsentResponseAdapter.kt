/*
 * Forwards a possibly null consent response from the banner to the shared
 * ConsentTracker.handleConsentClick.
 */
package com.zalnotix.module.core.utils.track

import com.usercentrics.sdk.UsercentricsConsentUserResponse

internal class ConsentResponseAdapter(private val tracker: ConsentTracker?) : (UsercentricsConsentUserResponse?) -> Unit {
    override operator fun invoke(response: UsercentricsConsentUserResponse?) {
        ConsentTracker.handleConsentClick(response)
    }
}
