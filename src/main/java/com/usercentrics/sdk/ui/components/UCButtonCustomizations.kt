/*
 * Picks the theme's button customization for a button type, so MORE reads the manage entry. The
 * when must cover every UCButtonType, so a new type needs a branch here.
 */
package com.usercentrics.sdk.ui.components

import com.usercentrics.sdk.ui.theme.UCButtonCustomization
import com.usercentrics.sdk.ui.theme.UCThemeData

internal fun getCustomization(
    type: UCButtonType,
    data: UCThemeData
): UCButtonCustomization {
    return when (type) {
        UCButtonType.ACCEPT_ALL -> data.buttonTheme.acceptAll
        UCButtonType.DENY_ALL -> data.buttonTheme.denyAll
        UCButtonType.MORE -> data.buttonTheme.manage
        UCButtonType.SAVE -> data.buttonTheme.save
        UCButtonType.OK -> data.buttonTheme.ok
    }
}
