// Stand-in for the Usercentrics consent SDK's reason a consent was recorded.
package com.usercentrics.sdk.models.settings

import kotlinx.serialization.Serializable

@Serializable
enum class UsercentricsConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES,
}
