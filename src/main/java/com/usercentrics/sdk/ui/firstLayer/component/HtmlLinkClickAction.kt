/*
 * A callback that takes the clicked HTML link type and passes it unchanged to the first-layer
 * listener's link handler.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.firstLayer.FirstLayerListener

internal class HtmlLinkClickAction(private val viewModel: FirstLayerListener) : (PredefinedUIHtmlLinkType) -> Unit {
    override fun invoke(link: PredefinedUIHtmlLinkType) {
        viewModel.onHtmlLinkClicked(link)
    }
}
