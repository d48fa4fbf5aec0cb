/*
 * Holds a title together with its description text, both non-null.
 */
package com.usercentrics.sdk.models.settings

class PredefinedUIDescriptionTitle(
    val titleDescription: String,
    val title: String
)
