/*
 * Fades the card image from opaque to transparent over 50 ms. Its rotation is cleared when the
 * fade starts, and reset is called on the view once the fade is done.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.IDViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.reset
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.resetRotation

class HideCardOverlayAnimation(viewStore: IDViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<IDViewStore>(viewStore, animationLifecycle) {
    override fun prepare(): Animator? {
        super.prepare()
        return ObjectAnimator.ofFloat(viewStore.cardAnimationView, View.ALPHA, 1f, 0f)
            .apply {
                duration = 50L
            }
    }

    override fun start() {
        super.start()
        // Clearing rotation first means a card left turned by a flip fades out flat.
        viewStore.cardAnimationView?.resetRotation()
        Log.v("Animations", "Dismissing card overlay...")
    }

    override fun end() {
        Log.v("Animations", "Card overlay dismissed.")
        // The view is reset before super.end, so the lifecycle's onEnd comes after the card is
        // restored.
        viewStore.cardAnimationView?.reset()
        super.end()
    }
}
