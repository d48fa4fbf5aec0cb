/*
 * Binds a fixed URL to a no-argument callback that opens it.
 */
package com.usercentrics.sdk.ui.mappers

internal class OpenUrlAction(
    private val secondLayerActions: SecondLayerActions,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        secondLayerActions.openUrl(url)
    }
}
