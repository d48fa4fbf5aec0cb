/*
 * Serializable active settings id and whether a banner is required at the location.
 */
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

@Serializable
data class GeolocationRuleset(val activeSettingsId: String, val bannerRequiredAtLocation: Boolean)
