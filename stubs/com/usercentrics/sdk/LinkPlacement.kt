// Stand-in for the Usercentrics consent SDK's where a legal link is shown.
package com.usercentrics.sdk

enum class LinkPlacement { FIRST_LAYER_ONLY, HIDDEN }
