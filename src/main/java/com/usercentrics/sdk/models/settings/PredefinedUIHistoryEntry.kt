/*
 * Value-compared record of a boolean status, decision text and an already-formatted date.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIHistoryEntry(
    val status: Boolean,
    val decisionText: String,
    val formattedDate: String
)
