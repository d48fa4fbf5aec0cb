// Stand-in for the Usercentrics consent SDK's accessibility labels of the predefined UI.
package com.usercentrics.sdk.models.settings

data class PredefinedUIAriaLabels(val copyControllerId: String? = null)
