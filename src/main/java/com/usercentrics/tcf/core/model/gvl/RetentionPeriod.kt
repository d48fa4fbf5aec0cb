/*
 * Holds retention periods keyed by integer id.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class RetentionPeriod(
    val idAndPeriod: Map<Int, Int>
) {

    companion object {
        fun parseFromGvlMap(idAndPeriod: Map<String, Int>?): RetentionPeriod {
            // Null input gives an empty map; a key "7" becomes 7, and a non-numeric key makes
            // toInt throw NumberFormatException.
            return RetentionPeriod(idAndPeriod?.map { it.key.toInt() to it.value }?.toMap() ?: mapOf())
        }
    }
}
