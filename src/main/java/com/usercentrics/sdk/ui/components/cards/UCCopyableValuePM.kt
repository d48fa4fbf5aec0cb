package com.usercentrics.sdk.ui.components.cards

internal class UCCopyableValuePM(
    val label: String,
    val value: String,
    val ariaLabel: String,
    onCopyControllerId: () -> Unit
) : UCCardComponent() {
    /**
     * The passed copy action is exposed unchanged.
     */
    val onCopyControllerId: () -> Unit = onCopyControllerId
}
