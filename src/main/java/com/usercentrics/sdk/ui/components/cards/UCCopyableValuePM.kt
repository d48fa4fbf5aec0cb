package com.usercentrics.sdk.ui.components.cards

import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerViewModelImpl

internal class UCCopyableValuePM(
    val label: String,
    val value: String,
    val ariaLabel: String,
    onCopyControllerId: UCSecondLayerViewModelImpl.b
) : UCCardComponent() {
    /**
     * The passed controller must itself be a () -> Unit; callers only see that function type.
     */
    val onCopyControllerId: () -> Unit = onCopyControllerId
}
