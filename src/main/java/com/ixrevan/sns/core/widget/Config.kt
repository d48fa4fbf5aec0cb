/*
 * Holds the type, the phone, icon and document views, the parent size and the icon drawables that
 * the animation helpers read.
 */
package com.ixrevan.sns.core.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

internal data class Config(
    val type: SNSMrtdInstructionView.Type,
    val phone: View,
    val icon: ImageView,
    val document: View,
    val parentWidth: Int,
    val parentHeight: Int,
    val iconDrawable: Drawable?,
    val iconSuccessDrawable: Drawable?,
)
