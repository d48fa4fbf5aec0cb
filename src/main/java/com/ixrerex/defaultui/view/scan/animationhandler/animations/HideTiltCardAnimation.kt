/*
 * Builds no animator. On end it fades out the card outline overlay and moves the progress chip
 * back to its laid-out position.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.IDViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo

class HideTiltCardAnimation(viewStore: IDViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<IDViewStore>(viewStore, animationLifecycle) {
    override fun end() {
        viewStore.cardOutlineOverlay?.fadeAndScaleTo(View.INVISIBLE)
        // A translationY of 0 removes any vertical offset the chip was given.
        viewStore.progressChip?.translationY = 0f
        super.end()
    }
}
