/*
 * No-op toggle listener that UCToggle uses when setListener gets null.
 */
package com.usercentrics.sdk.ui.components

internal object NullToggleListener : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // Empty
    }
}
