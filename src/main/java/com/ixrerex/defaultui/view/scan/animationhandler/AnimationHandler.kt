/*
 * Runs the scan screen's animations against the views it gathers into a shared ViewStore. init
 * fills that store from the container, tints the processing indicator and constrains the animation
 * views and progress chip, and destroy later nulls those references. playAnimation builds an
 * AnimationBase subclass by reflection, lets the caller configure it, then either runs its
 * prepared animator or calls start and end directly. At most one AnimatorSet is tracked at a time:
 * a new one ends the running set, and cancelCurrentAnimations ends it too, with every access to
 * the tracked set taken under one lock.
 */
package com.ixrerex.defaultui.view.scan.animationhandler

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.animation.addListener
import androidx.core.graphics.ColorUtils
import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.scan.animationhandler.animations.AnimationBase
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationInterface
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationViewAnchor
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore

open class AnimationHandler : AnimationInterface {

    /**
     * This variable is holding the current updated view.
     */
    open val viewStore: ViewStore = ViewStore()
    /**
     * Selects which constraint layout updateAnimationViewPosition applies in init; subclasses may
     * override it.
     */
    open val animationViewAnchor: AnimationViewAnchor = AnimationViewAnchor.CHIP

    /**
     * Passed unchanged to setGuidelinePercent on chipGuideline, which the CHIP anchor hangs the
     * animation views above.
     */
    open val chipPositionPercentage: Float = 0.6f

    // Holds current played animation set to cancel if needed.
    private var scanAnimatorSet: AnimatorSet? = null
    /**
     * Guards scanAnimatorSet, so swapping in a new set and cancelling the current one cannot
     * interleave.
     */
    private val scanAnimatorLock = Any()

    override fun init(containerView: View, customization: Map<Int, Int>){
        viewStore.context = containerView.context
        viewStore.scanView = containerView.findViewById(R.id.scanView)
        viewStore.cameraSwitchButton = containerView.findViewById(R.id.btn_switchCamera)
        viewStore.helpButton = containerView.findViewById(R.id.btn_help)
        viewStore.shutterButton = containerView.findViewById(R.id.btn_shutter)
        viewStore.progressChip = containerView.findViewById(R.id.progressChip)
        viewStore.rotatingAnimationGroup = containerView.findViewById(R.id.rotating_target_animation_group)
        viewStore.animationScrim = containerView.findViewById(R.id.iv_animation_scrim)
        viewStore.animationIcon =containerView.findViewById(R.id.iv_animation_icon)
        viewStore.plusIcon =containerView.findViewById(R.id.iv_plus_icon)
        viewStore.processingIndicator =containerView.findViewById(R.id.cpi_processing)

        viewStore.enableButtons(true)
        viewStore.enableExtraction(true)
        // Must follow the lookups above, since it reads viewStore.context and processingIndicator.
        setProcessingTrackColor()

        // Aligns the animation views to the configured anchor.
        val animationScrimFrames = listOf(R.id.iv_animation_scrim, R.id.iv_animation_icon, R.id.iv_plus_icon, R.id.cpi_processing, R.id.iv_card_animation)
        updateAnimationViewPosition(containerView, animationScrimFrames)

        updateProgressChipPosition(containerView)
    }

    /**
     * Cancelling first lets the ended animators' callbacks run while the view references are still
     * set.
     */
    override fun destroy(){
        cancelCurrentAnimations()
        viewStore.context = null
        viewStore.helpButton = null
        viewStore.shutterButton = null
        viewStore.cameraSwitchButton = null
        viewStore.scanView = null
        viewStore.animationScrim = null
        viewStore.animatedDrawable?.clearAnimationCallbacks()
        viewStore.animatedDrawable = null
        viewStore.animationIcon = null
        viewStore.plusIcon = null
        // The indicator is reset to indeterminate and hidden before its reference is dropped.
        viewStore.processingIndicator?.apply {
            isIndeterminate = true
            alpha = 0.0f
        }
        viewStore.processingIndicator = null
        viewStore.progressChip = null
    }

    /**
     * Needs a constructor taking exactly (ViewStore, AnimationLifecycle); any exception, such as a
     * missing constructor or one that throws, yields null, and playAnimation then does nothing.
     */
    override fun <T : AnimationBase<*>> getAnimation(animClass: Class<T>, animationLifecycle: AnimationLifecycle): T? {
        return try{
            animClass.getDeclaredConstructor(ViewStore::class.java, AnimationLifecycle::class.java).newInstance(viewStore, animationLifecycle)
        }catch(ex: Exception){
            null
        }
    }

    override fun <T : AnimationBase<*>> playAnimation(animClass: Class<T>, animationLifecycle: AnimationLifecycle, block: ((T) -> Unit)?) {
        if(!animationLifecycle.shouldPlay()){
            Log.v("Animations", "Should not play animation ${animClass.simpleName}")
            return
        }
        Log.v("Animations", "Play ${animClass.simpleName}")
        getAnimation(animClass, animationLifecycle)?.apply {
            // The caller's block runs before prepare, so its settings can shape the animator that
            // prepare returns.
            block?.invoke(this)

            // Explicit animations may want to interrupt and replace current animations.
            if(animationLifecycle.cancelCurrent){
                cancelCurrentAnimations()
            }

            // With animations disabled or no animator, start and end are still called back to
            // back, so the animation's lifecycle completes either way.
            val scanAnimator = prepare()
            if(deviceUtil.areAnimationsEnabled(viewStore.context ) && scanAnimator != null){
                playNewAnimation(scanAnimator, this)
            }else{
                start()
                end()
            }
        }
    }

    private fun playNewAnimation(animator: Animator, animation: AnimationBase<*>){
        // A single animator is wrapped in a set so there is always a set to track and to read
        // childAnimations from.
        val animationSet = (animator as? AnimatorSet) ?: AnimatorSet().apply{ playSequentially(animator)}

        // End the currently running animation set.
        synchronized(scanAnimatorLock){
            // Listeners are removed before end() here, so the replaced animation gets no end
            // callback; cancelCurrentAnimations instead ends first and lets those callbacks fire.
            scanAnimatorSet?.let{
                if(it.isRunning){
                    // Cancel sub animator sets to end them asap without triggering listener callbacks.
                    it.childAnimations.forEach{ childAnimator ->
                        childAnimator.apply {
                            removeAllListeners()
                            end()
                        }
                    }
                    it.apply {
                        removeAllListeners()
                        end()
                    }
                }
            }
        }

        // Notify the animation when the first child animator (or the set itself) starts.
        (animationSet.childAnimations.firstOrNull() ?: animationSet).addListener(onStart = { animation.start() })

        // Notify the animation when the last child animator (or the set itself) ends.
        (animationSet.childAnimations.lastOrNull() ?: animationSet).addListener(onEnd = { animation.end() })

        // Start and set the new animation.
        synchronized(scanAnimatorLock){
            // Starting and recording under the lock keeps scanAnimatorSet pointing at the set
            // actually playing.
            animationSet.start()
            scanAnimatorSet = animationSet
        }
    }

    private fun setProcessingTrackColor(){
        val value = TypedValue()
        viewStore.context?.theme?.resolveAttribute(R.attr.ixrerex_scanview_foreground, value, true)
        // An alpha of 102 out of 255 draws the themed foreground colour at 40% opacity as the
        // track; if the context or attribute is missing, value.data stays at its default.
        viewStore.processingIndicator?.setTrackColor(ColorUtils.setAlphaComponent(value.data, 102))
    }

    private fun updateAnimationViewPosition(containerView: View, animationViewIds: List<Int>){
        val frameLayout = containerView.findViewById<ConstraintLayout>(R.id.frameLayout)

        // Both branches clone the current constraints and then apply them back, so views not in
        // the list keep their layout. CHIP centres each view horizontally with its bottom on the
        // chip guideline; CENTER centres it on both axes of the parent.
        when(animationViewAnchor){
            AnimationViewAnchor.CHIP -> {
                ConstraintSet().apply {
                    clone(frameLayout)
                    animationViewIds.forEach { viewId ->
                        connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(viewId, ConstraintSet.BOTTOM, R.id.chipGuideline, ConstraintSet.TOP)
                    }
                }.applyTo(frameLayout)
            }
            AnimationViewAnchor.CENTER -> {
                ConstraintSet().apply {
                    clone(frameLayout)
                    animationViewIds.forEach { viewId ->
                        connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }.applyTo(frameLayout)
            }
        }
    }

    private fun updateProgressChipPosition(containerView: View){
        // Positions the chip guideline at the configured percentage.
        containerView.findViewById<Guideline>(R.id.chipGuideline).setGuidelinePercent(chipPositionPercentage)
    }


    /**
     * end() runs before the listeners are removed, so each child's and the set's end listeners
     * fire, which calls the animation's end hook. Update listeners are also cleared, and the
     * tracked set is set to null even when none was held.
     */
    override fun cancelCurrentAnimations(){
        synchronized(scanAnimatorLock){
            scanAnimatorSet?.let{
                it.childAnimations.forEach { childAnimator ->
                    childAnimator.apply {
                        end()
                        removeAllListeners()
                        (this as? ValueAnimator?)?.let {
                            it.removeAllUpdateListeners()
                        }
                    }
                }
                it.apply {
                    end()
                    removeAllListeners()
                }
            }
            scanAnimatorSet = null
        }
    }
}
