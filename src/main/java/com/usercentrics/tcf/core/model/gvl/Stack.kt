/*
 * Serializable record of one stack: its id, name, description, and lists of purpose and
 * special-feature ids.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Stack(
    val purposes: List<Int>,
    val specialFeatures: List<Int>,
    val description: String,
    val id: Int,
    val name: String,
)
