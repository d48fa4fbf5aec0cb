// Stand-in for the Usercentrics consent SDK's banner layer a TCF interaction came from.
package com.usercentrics.sdk.services.tcf

enum class SettingsLayer { FIRST_LAYER, SECOND_LAYER }
