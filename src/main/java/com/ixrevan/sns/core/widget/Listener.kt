/*
 * Registers itself on an animator when constructed. When that animator ends, it runs a one-shot
 * pending action, or restarts the animator if looping is on. Cancellation turns looping off and
 * detaches the listener.
 */
package com.ixrevan.sns.core.widget

import android.animation.Animator

internal class Listener(private val animator: Animator, private var isLooping: Boolean) : Animator.AnimatorListener {

    private var doOnEnd: (() -> Unit)? = null

    init {
        animator.addListener(this)
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        isLooping = false
        animation.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        // A pending action takes the place of the restart for that one end and is then cleared.
        doOnEnd?.let {
            it.invoke()
            doOnEnd = null
        } ?: run {
            if (isLooping) {
                animation.start()
            }
        }
    }

    fun setDoOnEnd(doOnEnd: () -> Unit) {
        this.doOnEnd = doOnEnd
    }
}
