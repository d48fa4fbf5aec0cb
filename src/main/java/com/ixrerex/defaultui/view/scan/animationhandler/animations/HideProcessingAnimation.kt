/*
 * Builds no animator. On end it fades out the animation icon and scrim, stops the animated
 * drawable, then notifies the lifecycle.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo

open class HideProcessingAnimation(viewStore: ViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<ViewStore>(viewStore, animationLifecycle) {
    override fun end() {
        viewStore.animationIcon?.fadeAndScaleTo(View.INVISIBLE)
        viewStore.animationScrim?.fadeAndScaleTo(View.INVISIBLE)

        // Stopping the drawable halts its looping frames once the icon is no longer visible.
        viewStore.animatedDrawable?.stop()
        super.end()
    }
}
