/*
 * Holds one mutable, nullable link string with no default.
 */
package com.zalnotix.module.core.config.model

data class AppLinkInfo(
    var link: String?,
)
