// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.v2.settings.data.UsercentricsSettings (the loaded banner settings).
package com.usercentrics.sdk.v2.settings.data

data class UsercentricsSettings(
    val language: String,
    val variantId: String?,
    val versionId: String
)
