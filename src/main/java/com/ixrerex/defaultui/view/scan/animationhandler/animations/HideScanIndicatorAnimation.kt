/*
 * Builds no animator. On end it fades out the icon, plus icon and scrim, clears the icon's
 * rotation, and stops the animated drawable before notifying the lifecycle.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.resetRotation

class HideScanIndicatorAnimation(viewStore: ViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<ViewStore>(viewStore, animationLifecycle) {
    override fun end() {
        listOf(viewStore.animationIcon, viewStore.plusIcon, viewStore.animationScrim).forEach {
            it?.fadeAndScaleTo(View.INVISIBLE)
        }
        // Rotation is cleared so the icon is upright the next time it is shown.
        viewStore.animationIcon?.resetRotation()
        viewStore.animatedDrawable?.stop()
        super.end()
    }
}
