/*
 * A callback that forwards each toggle's new checked state straight to the first-layer listener.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import com.usercentrics.sdk.ui.firstLayer.FirstLayerListener

internal class ToggleChangeAction(private val viewModel: FirstLayerListener) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.onToggleChanged(checked)
    }
}
