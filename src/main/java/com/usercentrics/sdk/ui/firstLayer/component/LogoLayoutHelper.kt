/*
 * Appends the first layer's header logo area to a vertical layout, choosing by logo style between
 * an invisible spacer, a full-width cropped banner and a fixed-height image placed by its section
 * alignment. Both image views share the header-logo id and take their accessibility text from the
 * layer's aria labels.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.usercentrics.sdk.LogoStyle
import com.usercentrics.sdk.SectionAlignment
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.firstLayer.FirstLayer
import units.dpToPx

internal val defaultAlignment = SectionAlignment.START

internal fun LinearLayoutCompat.addLogo(logoBorderRadius: Float, firstLayer: FirstLayer) {
    // Either a close link or a close icon counts as a header close option, and having one removes
    // one of the logo's margins in every branch.
    val hasHeaderCloseOption = firstLayer.closeLink != null || firstLayer.hasCloseIcon()
    val logoAltTag = firstLayer.ariaLabels?.logoAltTag
    when (val layerLogo = firstLayer.logo) {
        LogoStyle.NoLogo, null -> {
            // Invisible placeholder used when there is no logo
            val windowHeight = height
            // The spacer takes this layout's current height, and its bottom margin is the inner
            // padding unless a header close option is present.
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight).apply {
                val margin = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                val bottomMargin = if (hasHeaderCloseOption) 0 else margin
                setMargins(0, 0, 0, bottomMargin)
            }
            View(context).apply {
                visibility = View.INVISIBLE
                addView(this, params)
            }
        }
        is LogoStyle.ExtendedLogo -> {
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                val bottomMargin = if (hasHeaderCloseOption) 0 else margin
                setMargins(0, 0, 0, bottomMargin)
            }
            UCImageView(context).apply {
                id = R.id.ucFirstLayerHeaderLogo
                // Created with no image set and with corner settings built from the given border
                // radius.
                setImage(null)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = logoAltTag
                cornerSettings = UCImageView.CornerSettings(logoBorderRadius, logoBorderRadius)
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                // Caps the banner at a third of the screen height, e.g. 2400 px gives 800 px, and
                // is skipped when the reported height isn't positive.
                if (screenHeight > 0) {
                    maxHeight = screenHeight / 3
                }
                addView(this, params)
            }
        }
        is LogoStyle.LogoSettings -> {
            val alignment = layerLogo.alignment ?: defaultAlignment
            // A configured height in dp is converted to pixels and truncated to an int, and
            // without one the default logo height dimension is used.
            val height = layerLogo.heightInDp?.dpToPx(context)?.toInt() ?: resources.getDimensionPixelOffset(R.dimen.ucFirstLayerDefaultLogoHeight)
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                val margin = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                val topMargin = if (hasHeaderCloseOption) 0 else margin
                // Unlike the other branches, this logo gets side and bottom padding, and its top
                // margin is dropped when a close option is shown.
                setMargins(margin, topMargin, margin, margin)
            }
            UCImageView(context).apply {
                id = R.id.ucFirstLayerHeaderLogo
                setImage(layerLogo.image)
                scaleType = when (alignment) {
                    SectionAlignment.START -> ImageView.ScaleType.FIT_START
                    SectionAlignment.CENTER -> ImageView.ScaleType.FIT_CENTER
                    SectionAlignment.END -> ImageView.ScaleType.FIT_END
                }
                contentDescription = logoAltTag
                addView(this, params)
            }
        }
    }
}
