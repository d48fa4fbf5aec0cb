// Stand-in for the Usercentrics consent SDK's ready status: whether consent must still be collected, and the consents given.
package com.usercentrics.sdk

class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)
