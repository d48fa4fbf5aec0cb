/*
 * Serializable tab labels, visibility flags and button texts for a second layer.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * Decoding requires the first four properties; the last four become null when absent.
 */
@Serializable
data class SecondLayer(
    val tabsCategoriesLabel: String,
    val tabsServicesLabel: String,
    val hideTogglesForServices: Boolean,
    val hideDataProcessingServices: Boolean,
    val hideButtonDeny: Boolean? = null,
    val hideLanguageSwitch: Boolean? = null,
    val acceptButtonText: String? = null,
    val denyButtonText: String? = null
)
