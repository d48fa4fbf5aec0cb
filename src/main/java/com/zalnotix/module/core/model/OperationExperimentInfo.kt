/*
 * isShow is true only when the variant is "A" in either letter case, so null, empty or any other
 * variant gives false.
 */
package com.zalnotix.module.core.model

data class OperationExperimentInfo(val variant: String?) {

    fun isShow(): Boolean {
        return !variant.isNullOrEmpty() && "A".equals(variant, ignoreCase = true)
    }
}
