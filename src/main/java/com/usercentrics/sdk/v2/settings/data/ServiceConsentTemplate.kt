/*
 * Serializable consent template for a service that fills the ConsentTemplate contract and adds its
 * own default status, sub-consents and legal-basis options.
 */
package com.usercentrics.sdk.v2.settings.data

import consent.ConsentTemplate
import kotlinx.serialization.Serializable

/**
 * Decoding requires templateId, version and isHidden; a missing subConsents becomes an empty list,
 * and any other missing field becomes null.
 */
@Serializable
data class ServiceConsentTemplate(
    override val isDeactivated: Boolean? = null,
    val defaultConsentStatus: Boolean? = null,
    override val templateId: String,
    override val version: String,
    override val categorySlug: String? = null,
    override val description: String? = null,
    override val isHidden: Boolean,
    val subConsents: List<SubConsentTemplate> = emptyList(),
    val isAutoUpdateAllowed: Boolean? = null,
    val legalBasisList: List<String>? = null,
    val disableLegalBasis: Boolean? = null
) : ConsentTemplate
