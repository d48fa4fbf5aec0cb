/*
 * Adapts an androidx transition listener so a single callback runs when a transition ends.
 */
package com.usercentrics.sdk.ui.banner

import androidx.transition.Transition

internal class SlideDialogTransitionListener(private val callback: () -> Unit) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        callback()
    }

    /**
     * A cancelled transition does not invoke the callback, so work tied to the end is skipped.
     */
    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
