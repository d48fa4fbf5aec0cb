// Stand-in for the Usercentrics consent SDK's entry point (isReady): no settings are loaded here (no settings id or CDN), so it knows no services; it reports whether the user has answered a banner yet and the consents that answer gave.
package com.usercentrics.sdk

import com.usercentrics.sdk.errors.UsercentricsError

object Usercentrics {
    @JvmField var answered = false
    @JvmField var consents: List<UsercentricsServiceConsent> = emptyList()

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        onSuccess(UsercentricsReadyStatus(!answered, consents))
    }
}
