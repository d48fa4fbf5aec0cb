/*
 * Drives the phone, document and icon animations of an instruction view through its INITIAL,
 * PROGRESS and SUCCESS states. setAnimationState builds an animator tree for the requested state
 * and passes it to startNewAnimationAtTheEnd. That method starts it at once, or, when a Listener
 * for the running animation is held, waits until that animator ends. The three mutable fields
 * describe the single running animation and are replaced together, and cancel clears all of them.
 */
package com.ixrevan.sns.core.widget

import android.animation.Animator
import android.animation.AnimatorSet
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView.State.INITIAL
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView.State.PROGRESS
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView.State.SUCCESS
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView.Type.Card
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView.Type.Other

internal class AnimationController(
    private val config: Config,
) {

    private var currentAnimator: Animator? = null
    /**
     * Listener whose animator's end is awaited before the next state starts; null means a new
     * animation can replace the current one right away.
     */
    private var currentLoopingListener: Listener? = null
    /**
     * State of the running animation, used to ignore repeated requests for the same state; null
     * after cancel.
     */
    private var currentState: SNSMrtdInstructionView.State? = null

    /**
     * Re-evaluated on every access, so each use calls the config function again; only the vertical
     * argument differs between Card and Other.
     */
    private val documentMoveIn: Animator get() = when (config.type) {
        Card -> config.documentMoveIn(
            xTypeDiv = 0f,
            yTypeDiv = -0.1f,
        )
        Other -> config.documentMoveIn(
            xTypeDiv = 0f,
            yTypeDiv = 0f,
        )
    }

    private val documentMoveOut: Animator get() = when (config.type) {
        Card -> config.documentMoveOut(
            xTypeDiv = 0f,
            yTypeDiv = -0.1f,
        )
        Other -> config.documentMoveOut(
            xTypeDiv = 0f,
            yTypeDiv = 0f,
        )
    }

    /**
     * The phone uses different vertical arguments from the document, 0.2 for Card and 0.42 for
     * Other.
     */
    private val phoneMoveIn: Animator get() = when (config.type) {
        Card -> config.phoneMoveIn(
            xTypeDiv = 0f,
            yTypeDiv = 0.2f,
        )
        Other -> config.phoneMoveIn(
            xTypeDiv = 0f,
            yTypeDiv = 0.42f,
        )
    }

    private val phoneMoveOut: Animator get() = when (config.type) {
        Card -> config.phoneMoveOut(
            xTypeDiv = 0f,
            yTypeDiv = 0.2f,
        )
        Other -> config.phoneMoveOut(
            xTypeDiv = 0f,
            yTypeDiv = 0.42f,
        )
    }

    /**
     * Swaps in the new animation now, or once the held listener's animator ends. Example: while
     * PROGRESS is blinking, a SUCCESS request stores newAnimation as the blink listener's doOnEnd,
     * so the success icon starts when the blink ends instead of the blink restarting.
     */
    private fun startNewAnimationAtTheEnd(
        newState: SNSMrtdInstructionView.State,
        newAnimator: Animator,
        newLoopingListener: Listener?,
    ) {
        // Cancelling first stops and forgets the old animator before the new fields are stored, so
        // the old state does not keep running beside the new one.
        val newAnimation = {
            cancel()
            currentState = newState
            currentAnimator = newAnimator
            currentLoopingListener = newLoopingListener
            newAnimator.start()
        }
        // Only the latest deferred action survives, because setDoOnEnd overwrites any earlier one.
        currentLoopingListener?.setDoOnEnd(newAnimation) ?: newAnimation()
    }

    private fun startNewAnimationImmediately(
        newState: SNSMrtdInstructionView.State,
        newAnimator: Animator,
        newLoopingListener: Listener?,
    ) {
        // Dropping the listener makes startNewAnimationAtTheEnd run the swap at once instead of
        // waiting for the running animator to end.
        currentLoopingListener = null
        startNewAnimationAtTheEnd(newState, newAnimator, newLoopingListener)
    }

    fun cancel() {
        currentState = null
        currentAnimator?.let { it.cancelRecursively() }
        currentAnimator = null
        currentLoopingListener = null
    }

    fun setAnimationState(newState: SNSMrtdInstructionView.State) {
        // A repeated request for the current state returns early, so a running loop is not
        // restarted.
        if (currentState == newState) return
        when (newState) {
            INITIAL -> {
                val phoneAndDocumentMoveIn = AnimatorSet().apply {
                    playTogether(
                        phoneMoveIn,
                        documentMoveIn,
                    )
                }
                val phoneAndDocumentMoveInListener = Listener(
                    animator = phoneAndDocumentMoveIn,
                    isLooping = false,
                )
                val phoneAndDocumentMoveOut = AnimatorSet().apply {
                    playTogether(
                        phoneMoveOut,
                        documentMoveOut,
                    )
                }
                val wholeAnimation: AnimatorSet
                // A held listener means an earlier animation is still running. The phone and
                // document therefore move out and back in, repeating, while the icon returns to
                // its default look.
                if (currentLoopingListener != null) {
                    val phoneAndDocumentMoveOutIn = AnimatorSet().apply {
                        playSequentially(phoneAndDocumentMoveOut, phoneAndDocumentMoveIn)
                    }
                    // The listener attaches itself to the animator and keeps it looping
                    Listener(
                        animator = phoneAndDocumentMoveOutIn,
                        isLooping = true,
                    )
                    val iconDefaultAndFadeIn = iconDefaultAndFadeIn(config)
                    wholeAnimation = AnimatorSet().apply {
                        playTogether(iconDefaultAndFadeIn, phoneAndDocumentMoveOutIn)
                    }
                } else {
                    // With nothing running, the cycle starts with the move-in, then moves out, and
                    // repeats.
                    wholeAnimation = AnimatorSet().apply {
                        playSequentially(phoneAndDocumentMoveIn, phoneAndDocumentMoveOut)
                    }
                    // The listener attaches itself to the animator and keeps it looping
                    Listener(
                        animator = wholeAnimation,
                        isLooping = true,
                    )
                }
                // The move-in set's non-looping listener is the one the next state change waits
                // on, so a later request waits until the phone and document have finished moving
                // in.
                startNewAnimationAtTheEnd(
                    newState = newState,
                    newAnimator = wholeAnimation,
                    newLoopingListener = phoneAndDocumentMoveInListener,
                )
            }
            PROGRESS -> {
                val phoneAndDocumentMoveIn = AnimatorSet().apply {
                    // Start delays are cleared and durations halved so the objects reach place
                    // quickly before the progress icon appears; for example, a 600 ms move-in
                    // becomes 300 ms.
                    val quickPhoneMoveIn = phoneMoveIn.apply {
                        startDelay = 0
                        duration /= 2
                    }
                    val quickDocumentMoveIn = documentMoveIn.apply {
                        startDelay = 0
                        duration /= 2
                    }
                    playTogether(
                        quickPhoneMoveIn,
                        quickDocumentMoveIn,
                    )
                }
                val animationListener: Listener
                val wholeAnimation = AnimatorSet().apply {
                    val iconFadeOut = iconFadeOut(config)
                    val iconProgressAndFadeIn = iconProgressAndFadeIn(config)
                    val iconBlink = iconBlink(config)
                    // Only the blink loops, so the move-in and icon swap play once and the blink
                    // then repeats until another state replaces it.
                    animationListener = Listener(
                        animator = iconBlink,
                        isLooping = true,
                    )
                    playSequentially(
                        phoneAndDocumentMoveIn,
                        iconFadeOut,
                        iconProgressAndFadeIn,
                        iconBlink,
                    )
                }
                // Progress replaces whatever is running instead of waiting for it to end.
                startNewAnimationImmediately(
                    newState = newState,
                    newAnimator = wholeAnimation,
                    newLoopingListener = animationListener,
                )
            }
            SUCCESS -> {
                val iconSuccessAndFadeIn = iconSuccessAndFadeIn(config)
                // With no listener of its own, the success icon plays once and nothing later waits
                // on it.
                startNewAnimationAtTheEnd(
                    newState = newState,
                    newAnimator = iconSuccessAndFadeIn,
                    newLoopingListener = null,
                )
            }
            else -> { /* Do nothing */ }
        }
    }
}
