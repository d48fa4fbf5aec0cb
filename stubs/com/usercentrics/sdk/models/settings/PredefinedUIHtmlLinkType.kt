// Stand-in for the Usercentrics consent SDK's action links inside banner texts.
package com.usercentrics.sdk.models.settings

enum class PredefinedUIHtmlLinkType {
    ACCEPT_ALL_LINK,
    DENY_ALL_LINK,
    SHOW_SECOND_LAYER;

    companion object {
        /** A link whose href names a type ("#ACCEPT_ALL_LINK", any case); null for every other link. */
        fun from(url: String?): PredefinedUIHtmlLinkType? {
            val key = url?.removePrefix("#") ?: return null
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
        }
    }
}
