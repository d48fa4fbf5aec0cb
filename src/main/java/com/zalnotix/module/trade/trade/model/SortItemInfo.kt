/*
 * Sort option holding a display name and a mutable selection flag; Serializable so it can be
 * written as serialized data.
 */
package com.zalnotix.module.trade.trade.model

import java.io.Serializable

data class SortItemInfo(
    val name:String,
    var isSelected: Boolean
): Serializable
