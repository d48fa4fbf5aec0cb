/*
 * Serializable model of one consent disclosure entry.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from input decode as null, false or an empty list;
 * type needs a contextual serializer registered at runtime.
 */
@Serializable
data class ConsentDisclosure(
    val identifier: String? = null,
    @Contextual
    val type: ConsentDisclosureType? = null,
    val name: String? = null,
    val maxAgeSeconds: Long? = null,
    val cookieRefresh: Boolean = false,
    val purposes: List<Int> = listOf(),
    val domain: String? = null,
    val description: String? = null
)
