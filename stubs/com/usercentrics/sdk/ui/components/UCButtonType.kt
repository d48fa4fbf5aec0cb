// Stand-in for the Usercentrics consent SDK's banner buttons.
package com.usercentrics.sdk.ui.components

enum class UCButtonType { ACCEPT_ALL, DENY_ALL, MORE, SAVE, OK }
