/*
 * Plays a card flip on the card image: it fades in, turns 180 degrees around Y, switches to the
 * back image partway through, then fades out. prepare builds the AnimatorSet, and start resets the
 * card to its front image and hides the processing visuals. Extraction and buttons are disabled in
 * both prepare and start, and end turns them back on after hiding the card. Every timing is
 * shifted by the lifecycle's startDelay.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.IDViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.reset

class FlipCardAnimation(viewStore: IDViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<IDViewStore>(viewStore, animationLifecycle) {
    /**
     * A null lifecycle means no extra delay. The delays below are offsets from this value.
     */
    private val startDelay = animationLifecycle?.startDelay ?: 0L

    override fun prepare(): Animator? {
        super.prepare()
        viewStore.enableExtraction(false)
        viewStore.enableButtons(false)

        val showAnimator =
            ObjectAnimator.ofFloat(viewStore.cardAnimationView, View.ALPHA, 0f, 1f)
                .apply {
                    duration = 50L
                    startDelay = this@FlipCardAnimation.startDelay
                }

        val flipAnimator =
            ObjectAnimator.ofFloat(viewStore.cardAnimationView, View.ROTATION_Y, 0f, -180f)
                .apply {
                    duration = 1200L
                    // With startDelay 0, the show fade runs 0–50 ms and the turn runs 500–1700 ms.
                    startDelay = this@FlipCardAnimation.startDelay + 500
                }

        val hideAnimator =
            ObjectAnimator.ofFloat(viewStore.cardAnimationView, View.ALPHA, 1f, 1f)
                .apply {
                    duration = 100L
                    startDelay = this@FlipCardAnimation.startDelay + 1000
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The back drawable replaces the front one while the card is turned
                            // away.
                            viewStore.cardAnimationView?.setImageResource(R.drawable.ixrerex_ic_card_back)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                }

        val fadeOutAnimator = ObjectAnimator.ofFloat(viewStore.cardAnimationView, View.ALPHA, 1f, 0f)
            .apply {
                duration = 400L
                // This has no delay of its own. Because it plays after flipAnimator, with
                // startDelay 0 it fades the card out over 1700–2100 ms.
                startDelay = 0L
            }

        return AnimatorSet().apply {
            play(showAnimator).with(flipAnimator)
            play(flipAnimator).with(hideAnimator)
            // The show and hide animators start together with the flip, each waiting out its own
            // delay; only the fade-out waits for the flip to finish.
            play(fadeOutAnimator).after(flipAnimator)
        }
    }

    override fun start() {
        super.start()
        viewStore.enableExtraction(false)
        viewStore.enableButtons(false)
        viewStore.processingIndicator?.alpha = 0f
        viewStore.rotatingAnimationGroup?.fadeAndScaleTo(View.INVISIBLE)
        viewStore.cardAnimationView?.apply {
            // Each run starts from the front drawable, since an earlier run left the view on the
            // back image.
            reset(0f)
            setImageResource(R.drawable.ixrerex_ic_card_front)
        }
        Log.v("Animations", "Flipping card started...")
    }

    override fun end() {
        // The card is hidden before extraction and buttons come back, and super runs last, so
        // onEnd fires only after the controls are live again.
        viewStore.cardAnimationView?.fadeAndScaleTo(View.INVISIBLE)
        viewStore.enableExtraction(true)
        viewStore.enableButtons(true)
        Log.v("Animations", "Flipping card ended.")
        super.end()
    }
}
