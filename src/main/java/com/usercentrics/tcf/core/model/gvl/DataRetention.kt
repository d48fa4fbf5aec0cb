/*
 * Serializable retention data: stdRetention may be absent, while both RetentionPeriod fields are
 * required.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class DataRetention(
    val stdRetention: Int? = null,
    val purposes: RetentionPeriod,
    val specialPurposes: RetentionPeriod
)
