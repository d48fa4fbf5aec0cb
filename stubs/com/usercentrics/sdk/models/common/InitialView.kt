// Stand-in for the Usercentrics consent SDK's banner layer shown when the app starts.
package com.usercentrics.sdk.models.common

enum class InitialView { NONE, FIRST_LAYER, SECOND_LAYER }
