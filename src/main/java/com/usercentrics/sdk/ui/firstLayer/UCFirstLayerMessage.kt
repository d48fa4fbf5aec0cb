/*
 * Holds message text with optional overrides for font, size in sp, alignment, text colour, link
 * colour and link underlining, each null unless given.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.graphics.Typeface
import com.usercentrics.sdk.SectionAlignment

data class UCFirstLayerMessage constructor(
    val text: String,
    val customFont: Typeface? = null,
    val customTextSizeInSp: Float? = null,
    val customAlignment: SectionAlignment? = null,
    val customTextColor: Int? = null,
    val customLinkTextColor: Int? = null,
    val customUnderlineLink: Boolean? = null
)
