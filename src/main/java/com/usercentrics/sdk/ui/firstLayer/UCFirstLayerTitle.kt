/*
 * Holds title text with optional overrides for font, size in sp, text colour and alignment, each
 * null unless given.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.graphics.Typeface
import com.usercentrics.sdk.SectionAlignment

data class UCFirstLayerTitle constructor(
    val text: String,
    val customFont: Typeface? = null,
    val customTextSizeInSp: Float? = null,
    val customTextColor: Int? = null,
    val customAlignment: SectionAlignment? = null
)
