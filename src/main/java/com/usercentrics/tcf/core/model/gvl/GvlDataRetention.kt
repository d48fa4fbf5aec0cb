/*
 * Serializable retention values: stdRetention may be absent and default to null, but both integer
 * maps are required.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
public data class GvlDataRetention(
    val stdRetention: Int? = null,
    val purposes: Map<String, Int>,
    val specialPurposes: Map<String, Int>,
)
