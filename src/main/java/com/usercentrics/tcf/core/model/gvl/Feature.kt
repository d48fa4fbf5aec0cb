/*
 * Serializable feature record holding its id, name, description and illustration strings.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
public data class Feature(
    val description: String,
    val id: Int,
    val name: String,
    val illustrations: List<String>,
)
