// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent (a card body of a description and an optional titled value).
package com.usercentrics.sdk.models.settings

data class PredefinedUISimpleCardContent(
    val title: String,
    val description: String,
    val value: String
) : PredefinedUICardContent()
