/*
 * Runs action with the string only when it is neither null nor empty.
 */
@file:JvmName("StringUtilKt")

package com.ixrerex.core.util

internal inline fun String?.isNotNullOrEmpty(action: (String) -> Unit) {
    if (!isNullOrEmpty()) action.invoke(this)
}
