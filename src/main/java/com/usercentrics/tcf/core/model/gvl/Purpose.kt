/*
 * Serializable record of one purpose: its id, name, description and illustration texts.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    val description: String,
    val id: Int,
    val name: String,
    val illustrations: List<String>,
)
