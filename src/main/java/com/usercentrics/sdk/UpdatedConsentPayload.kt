/*
 * Serializable value that bundles the service consents with a controller id and three optional
 * strings, each defaulting to null.
 */
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedConsentPayload(
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
    val tcString: String? = null,
    val uspString: String? = null,
    val acString: String? = null
)
