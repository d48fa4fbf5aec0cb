// Stand-in for the Usercentrics consent SDK's way a consent was given.
package com.usercentrics.sdk.models.settings

import kotlinx.serialization.Serializable

@Serializable
enum class UsercentricsConsentType { EXPLICIT, IMPLICIT }
