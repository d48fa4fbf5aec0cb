/*
 * Forwards the above and below values of an expanded card to the view's onExpandedCardListener.
 */
package com.usercentrics.sdk.ui.firstLayer

internal class ExpandedCardCallback(
    val viewExt: UCFirstLayerView
) : Function2<Int, Int, Unit> {
    override fun invoke(above: Int, below: Int) {
        viewExt.onExpandedCardListener(above, below)
    }
}
