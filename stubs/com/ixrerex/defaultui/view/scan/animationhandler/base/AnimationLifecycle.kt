// Stand-in for the ixrerex SDK's animation lifecycle callbacks; each step does nothing unless overridden, an animation plays by default, without delay and without cancelling the running ones.
package com.ixrerex.defaultui.view.scan.animationhandler.base

interface AnimationLifecycle {
    val cancelCurrent: Boolean get() = false
    val startDelay: Long get() = 0L
    fun shouldPlay(): Boolean = true
    fun onPrepare() {}
    fun onIntermediate(step: Int) {}
    fun onStart() {}
    fun onEnd() {}
}
