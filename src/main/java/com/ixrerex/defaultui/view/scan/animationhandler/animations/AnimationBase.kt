/*
 * Base of the scan animations. Each phase (prepare, intermediate, start, end) forwards to the
 * optional AnimationLifecycle, and subclasses override phases to change views in their typed
 * ViewStore. @CallSuper makes overrides call through so the lifecycle hooks still fire.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.animation.Animator
import androidx.annotation.CallSuper
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore

abstract class AnimationBase<out T: ViewStore>(val viewStore: T, val animationLifecycle: AnimationLifecycle? = null) {
    @CallSuper
    open fun prepare(): Animator? {
        animationLifecycle?.onPrepare()
        return null
    }

    @CallSuper
    open fun intermediate(step: Int) {
        animationLifecycle?.onIntermediate(step)
    }

    @CallSuper
    open fun start()  {
        animationLifecycle?.onStart()
    }

    @CallSuper
    open fun end() {
        animationLifecycle?.onEnd()
    }
}
