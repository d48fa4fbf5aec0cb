/*
 * Identifies one agreement by its id, type and version.
 */
package com.zalnotix.module.trade.agreement.model

data class CheckAgreementInfo(
    val id: String,
    val type: String,
    val version: String,
)
