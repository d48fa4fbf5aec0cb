// Stand-in for the Usercentrics consent SDK's kinds of storage a service discloses.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConsentDisclosureType {
    @SerialName("cookie") COOKIE,
    @SerialName("web") WEB,
    @SerialName("app") APP,
}
