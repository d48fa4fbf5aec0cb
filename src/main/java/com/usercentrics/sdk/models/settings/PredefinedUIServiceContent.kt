/*
 * Sealed base type for service content, so a `when` over its subtypes can be exhaustive.
 */
package com.usercentrics.sdk.models.settings

sealed class PredefinedUIServiceContent
