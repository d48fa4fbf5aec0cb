/*
 * Wraps a single URL string as a data class.
 */
package com.zalnotix.module.core.model

data class DomainInfo(
    val url: String,
)
