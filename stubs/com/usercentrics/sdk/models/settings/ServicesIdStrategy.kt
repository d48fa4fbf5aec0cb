// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.ServicesIdStrategy (the id a service's card and toggle are keyed by).
package com.usercentrics.sdk.models.settings

object ServicesIdStrategy {
    fun id(service: LegacyService): String = service.id
}
