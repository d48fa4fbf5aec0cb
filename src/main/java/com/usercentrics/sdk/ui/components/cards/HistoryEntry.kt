/*
 * Holds one history row: an active flag, date text and decision text.
 */
package com.usercentrics.sdk.ui.components.cards

class HistoryEntry(
    val isActive: Boolean,
    val date: String,
    val decisionText: String
)
