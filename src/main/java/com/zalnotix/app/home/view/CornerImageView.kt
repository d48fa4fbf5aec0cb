/*
 * Image view that can clip its drawing to a rounded outline: setRoundCorner turns on outline
 * clipping and installs a RoundCornerOutlineProvider built from the given radius.
 */
package com.zalnotix.app.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import outline.RoundCornerOutlineProvider

class CornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setRoundCorner(radius: Int) {
        clipToOutline = true
        outlineProvider = RoundCornerOutlineProvider(radius)
    }

}
