/*
 * Provides view helpers for the animation code: a fade-and-scale that sets visibility first and
 * then animates alpha and scale to match, plus resets for an image view's rotation, alpha and
 * scale.
 */
@file:JvmName("ViewStoreKt")

package com.ixrerex.defaultui.view.scan.animationhandler.viewstores

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

internal const val ANIMATION_TAG = "Animations"

internal fun View.fadeAndScaleTo(visibility: Int, animDuration: Long = 30, animDelay: Long = 30) {
    this.visibility = visibility
    // VISIBLE maps to 1 and INVISIBLE or GONE map to 0. Because visibility is set beforehand, a
    // hidden view disappears at once rather than visibly fading out.
    val alpha = when (visibility) {
        View.VISIBLE -> 1f
        View.INVISIBLE, View.GONE -> 0f
        else -> 1f
    }
    this.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .alpha(alpha)
        .scaleX(alpha)
        .scaleY(alpha)
        .setDuration(animDuration)
        .setStartDelay(animDelay)
        .start()
}

internal fun AppCompatImageView.reset(alpha: Float = 0f) {
    this.resetRotation()
    this.visibility = View.VISIBLE
    this.alpha = alpha
    this.scaleX = 1f
    this.scaleY = 1f
}

internal fun AppCompatImageView.resetRotation() {
    this.rotation = 0f
    this.rotationX = 0f
    this.rotationY = 0f
}
