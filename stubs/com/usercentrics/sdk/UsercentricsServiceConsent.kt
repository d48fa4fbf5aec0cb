// Stand-in for the Usercentrics consent SDK's consent state of one service.
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val dataProcessor: String,
)
