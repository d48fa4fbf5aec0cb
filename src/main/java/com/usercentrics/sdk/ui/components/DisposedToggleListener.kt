/*
 * No-op toggle listener that UCToggle swaps in when it is disposed.
 */
package com.usercentrics.sdk.ui.components

internal object DisposedToggleListener : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // Empty
    }
}
