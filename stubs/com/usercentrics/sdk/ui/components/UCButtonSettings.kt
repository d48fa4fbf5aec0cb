// Stand-in for the Usercentrics SDK's banner button model: its label and which action it stands for.
package com.usercentrics.sdk.ui.components

internal data class UCButtonSettings(val label: String, val buttonType: UCButtonType)
