/*
 * Lets the first-layer view report button clicks, link clicks, HTML link clicks and toggle changes
 * to its host.
 */
package com.usercentrics.sdk.ui.firstLayer

import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.ui.components.UCButtonType

interface FirstLayerListener {
    fun onButtonTypeClicked(buttonType: UCButtonType)
    fun onLinkClicked(link: PredefinedUILink)
    fun onHtmlLinkClicked(link: PredefinedUIHtmlLinkType)
    fun onToggleChanged(isActive: Boolean)
}
