/*
 * Animator listener for the network-check board that acts only on start, putting the checking
 * image on the view each time setLoading starts the rotation; showResult sets the result image
 * later.
 */
package com.zalnotix.module.user.setting.security.view

import android.animation.Animator
import android.widget.ImageView
import com.zalnotix.module.user.R

class RotationStartListener(private val imageView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        imageView.setImageResource(R.drawable.ic_checking)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}
