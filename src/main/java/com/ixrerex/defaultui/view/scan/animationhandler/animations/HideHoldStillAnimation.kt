/*
 * Builds no animator. On end it makes the processing indicator transparent and fades out the
 * scrim, then notifies the lifecycle.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.IDViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo

class HideHoldStillAnimation(viewStore: IDViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<IDViewStore>(viewStore, animationLifecycle) {
    override fun end() {
        viewStore.processingIndicator?.alpha = 0f
        viewStore.animationScrim?.fadeAndScaleTo(View.INVISIBLE)
        super.end()
    }
}
