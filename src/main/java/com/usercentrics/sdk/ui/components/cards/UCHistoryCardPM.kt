/*
 * Card model with a title, decision and date labels, and the passed entry list held as is but
 * exposed read-only.
 */
package com.usercentrics.sdk.ui.components.cards

internal class UCHistoryCardPM(
    val title: String,
    val decisionLabel: String,
    val dateLabel: String,
    history: ArrayList<HistoryEntry>
) : UCCardPM() {
    val history: List<HistoryEntry> = history
}
