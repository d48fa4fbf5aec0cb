/*
 * Serializable record of one ad-tech provider's id, name, privacy policy URL and consent state.
 */
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

@Serializable
data class AdTechProvider(val id: Int,
                          val name: String,
                          val privacyPolicyUrl: String,
                          val consent: Boolean)
