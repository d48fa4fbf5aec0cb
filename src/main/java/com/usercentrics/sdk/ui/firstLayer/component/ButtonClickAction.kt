/*
 * Captures one button's settings as a no-argument callback that, when invoked, reports that
 * button's type to the first-layer listener.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import com.usercentrics.sdk.ui.components.UCButtonSettings
import com.usercentrics.sdk.ui.firstLayer.FirstLayerListener

internal class ButtonClickAction(private val viewModel: FirstLayerListener, private val button: UCButtonSettings) : () -> Unit {
    override fun invoke() {
        viewModel.onButtonTypeClicked(button.buttonType)
    }
}
