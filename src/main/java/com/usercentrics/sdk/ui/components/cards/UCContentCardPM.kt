/*
 * Content card model with a title, optional subtitle and action, nested card sections and optional
 * extra items exposed read-only.
 */
package com.usercentrics.sdk.ui.components.cards

import com.usercentrics.sdk.ui.components.h_2

internal class UCContentCardPM(
    val id: String,
    val title: String,
    val subtitle: String?,
    val action: h_2?,
    val contentSections: List<UCCardPM>,
    extraItems: ArrayList<h_2>?
) : UCCardComponent() {
    val extraItems: List<h_2>? = extraItems
}
