/*
 * Serializable holder for one integer, httpGetLimit, which is required when deserialized.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
public data class Overflow(
    val httpGetLimit: Int,
)
