/*
 * Groups a title with a list of text lines, compared by value.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIDeviceStorageContent(
    val title: String,
    val content: List<String>,
)
