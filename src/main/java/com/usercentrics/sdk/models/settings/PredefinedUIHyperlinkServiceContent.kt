/*
 * Service content variant holding only a URL, compared by value as a data class.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIHyperlinkServiceContent(
    val url: String
) : PredefinedUIServiceContent()
