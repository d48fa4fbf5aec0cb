/*
 * Link kinds, each with an optional tab index; URL has none.
 */
package com.usercentrics.sdk.models.settings

enum class PredefinedUILinkType(val tabIndex: Int?) {
    URL(null), MANAGE_SETTINGS(0), VENDOR_LIST(1)
}
