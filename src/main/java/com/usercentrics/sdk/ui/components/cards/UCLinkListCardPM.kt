/*
 * Card model whose fields default to null or an empty tag list, so any of them may be omitted.
 */
package com.usercentrics.sdk.ui.components.cards

import com.usercentrics.sdk.ui.components.links.LinkItem

internal class UCLinkListCardPM(
    val title: String? = null,
    val description: String? = null,
    val link: LinkItem? = null,
    val tags: List<String> = emptyList()
) : UCCardPM()
