/*
 * Card model naming one entry by id and name, with an optional link.
 */
package com.usercentrics.sdk.ui.components.cards

import com.usercentrics.sdk.ui.components.h_2

internal class UCDetailCardPM(
    val id: String,
    val name: String,
    val link: h_2?
) : UCCardPM()
