/*
 * A UI link with a label, an optional url, a link type and a CCPA event; the two factories fix the
 * type, and moreLink also fixes the event.
 */
package com.usercentrics.sdk.models.settings

import com.usercentrics.sdk.CcpaEventType

data class PredefinedUILink(
    val label: String,
    val url: String?,
    val linkType: PredefinedUILinkType,
    val eventType: CcpaEventType
) {
    /**
     * A link counts as empty when its label is blank, or when a URL-type link has a null or blank
     * url.
     */
    internal val isEmpty: Boolean get() = label.isBlank() || (linkType == PredefinedUILinkType.URL && url.isNullOrBlank())

    companion object {
        fun legalLinkUrl(label: String, url: String?, eventType: CcpaEventType): PredefinedUILink {
            return PredefinedUILink(label, url, PredefinedUILinkType.URL, eventType)
        }

        fun moreLink(label: String): PredefinedUILink {
            return PredefinedUILink(label, null, PredefinedUILinkType.MANAGE_SETTINGS, CcpaEventType.MORE_INFORMATION_LINK)
        }
    }
}
