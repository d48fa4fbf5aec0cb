// Stand-in for the Usercentrics consent SDK's id and display name of a TCF purpose, feature or category.
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class IdAndName(val id: Int, val name: String)
