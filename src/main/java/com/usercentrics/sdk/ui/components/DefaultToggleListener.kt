/*
 * Toggle listener that does nothing; UCToggle holds it until a listener is set.
 */
package com.usercentrics.sdk.ui.components

internal object DefaultToggleListener : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // Empty
    }
}
