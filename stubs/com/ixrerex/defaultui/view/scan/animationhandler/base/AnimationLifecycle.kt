// Stand-in for the ixrerex SDK's animation lifecycle callbacks; each step does nothing unless overridden.
package com.ixrerex.defaultui.view.scan.animationhandler.base

interface AnimationLifecycle {
    fun onPrepare() {}
    fun onIntermediate(step: Int) {}
    fun onStart() {}
    fun onEnd() {}
}
