/*
 * Both fields are nullable and default to null.
 */
package com.zalnotix.module.core.model

data class CurrencyInfo(
    var currencyCode: String? = null,
    var description: String? = null
)
