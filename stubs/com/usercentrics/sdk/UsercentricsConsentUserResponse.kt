// Stand-in for the Usercentrics consent SDK's result handed to the app when the user closes the banner.
package com.usercentrics.sdk

data class UsercentricsConsentUserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)
