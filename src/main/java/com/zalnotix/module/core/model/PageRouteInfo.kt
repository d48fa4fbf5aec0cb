/*
 * Mutable route record that pairs a url with ios and android values and a description, each
 * defaulting to empty.
 */
package com.zalnotix.module.core.model

data class PageRouteInfo(
        var url: String = "",
        var ios: String = "",
        var android: String = "",
        var description: String = ""
) {
        override fun toString(): String {
                return "PageRouteInfo(url=$url, ios=$ios, android=$android, description=$description)"
        }
}
