/*
 * Adapts AnimationHandler to ID-card scanning by filling an IDViewStore with the card image, the
 * card outline overlay and the chip guideline. init must run before animations are built, because
 * getAnimation hands this same store to each animation's constructor. cancelCurrentAnimations
 * stops running view animations on the icon and card image and undoes any rotation they left.
 * destroy clears the card views so the store stops holding them.
 */
package com.ixrerex.defaultui.view.scan.animationhandler

import android.graphics.Color
import android.view.View
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.CardOverlayView
import com.ixrerex.defaultui.view.scan.animationhandler.animations.AnimationBase
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.IDViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.resetRotation

class IDAnimationHandler : AnimationHandler() {
    override val viewStore = IDViewStore()

    override fun init(containerView: View, customization: Map<Int, Int>) {
        super.init(containerView, customization)

        viewStore.cardAnimationView = containerView.findViewById(R.id.iv_card_animation)
        viewStore.cardOutlineOverlay = containerView.findViewById<CardOverlayView>(R.id.card_overlay)
            ?.apply {
                // Without a ixrerex_scanOverlay customization entry, the outline border defaults to
                // white.
                setBorderColor(customization[com.ixrerex.core.R.attr.ixrerex_scanOverlay] ?: Color.WHITE)
            }

        viewStore.chipGuideline = containerView.findViewById(R.id.chipGuideline)
    }

    override fun cancelCurrentAnimations() {
        super.cancelCurrentAnimations()
        // Clearing rotation matters because FlipCardAnimation turns the card image to -180 degrees
        // around Y. A cancelled flip would otherwise leave the card turned.
        listOf(viewStore.animationIcon, viewStore.cardAnimationView).forEach {
            it?.clearAnimation()
            it?.resetRotation()
        }
    }

    override fun destroy() {
        super.destroy()
        viewStore.cardAnimationView?.clearAnimation()
        viewStore.cardAnimationView = null
        viewStore.cardOutlineOverlay = null
        viewStore.chipGuideline = null
    }

    /**
     * Reflection looks for a constructor taking (IDViewStore, AnimationLifecycle).
     * FlipCardAnimation has one, so it is built here. HideProcessingAnimation takes a plain
     * ViewStore, so getDeclaredConstructor throws and the catch hands it to the base handler's
     * lookup.
     */
    override fun <T : AnimationBase<*>> getAnimation(
        clazz: Class<T>,
        animationLifecycle: AnimationLifecycle
    ): T? {
        return try {
            clazz.getDeclaredConstructor(IDViewStore::class.java, AnimationLifecycle::class.java)
                .newInstance(viewStore, animationLifecycle)
        } catch (e: Exception) {
            super.getAnimation(clazz, animationLifecycle)
        }
    }
}
