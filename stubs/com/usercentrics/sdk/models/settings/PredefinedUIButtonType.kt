// Stand-in for the Usercentrics consent SDK's buttons of the predefined UI.
package com.usercentrics.sdk.models.settings

enum class PredefinedUIButtonType { ACCEPT_ALL, DENY_ALL, MANAGE_SETTINGS, SAVE_SETTINGS }
