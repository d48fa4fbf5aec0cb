/*
 * Turns liveness positions and scan states into the prompt text shown to the user. setListener
 * picks a prompt for each known position and leaves the text alone for any other. updateUiForState
 * first cancels any pending processing prompt, then sets text for the new state. In the processing
 * state it plays the processing animation and switches the prompt to the analyzing text after a
 * delay. Because each state change cancels that delayed job, the late prompt never lands on top of
 * a newer state.
 */
package ixrerex.defaultui

import androidx.lifecycle.lifecycleScope
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.scan.animationhandler.LivenessAnimationHandler
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowProcessingAnimation
import com.ixrerex.sdk.enums.IxrerexScanMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivenessPromptHandler : ScanStateHandler2<LivenessPosition>(
    LivenessAnimationHandler()
) {
    /**
     * Pending delayed switch to the analyzing prompt, kept so the next state change can cancel it
     * before it fires.
     */
    private var processingPromptJob: Job? = null

    override fun setListener(listener: LivenessPosition?) {
        // The super call runs first, so the log below shows the previous and current listeners
        // after the update.
        super.setListener(listener)
        Log.v("Animations", "Positioning $previousListener -> $currentListener")
        // Positions without a case here, null included, leave the current prompt text unchanged.
        when (listener) {
            NoTargetPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_no_target)
            }
            TradeDismissListener -> {
                setPromptText(R.string.ixrerex_liveness_prompt_keep_centered)
            }
            KeepStillPosition -> {
                // Only this position stops running animations before it changes the prompt.
                animationHandler.cancelCurrentAnimations()
                setPromptText(R.string.ixrerex_liveness_prompt_keep_still)
            }
            KeepUprightPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_keep_upright)
            }
            AnnouncementClickListener -> {
                setPromptText(R.string.ixrerex_liveness_prompt_tilt_up)
            }
            TiltDownPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_tilt_down)
            }
            TiltLeftPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_tilt_left)
            }
            TiltRightPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_tilt_right)
            }
            MoveAwayPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_move_away)
            }
            TooFarPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_too_far)
            }
            AnotherScanPosition -> {
                setPromptText(R.string.ixrerex_liveness_prompt_success_another_scan)
            }
            else -> {}
        }
    }

    override fun updateUiForState(state: AnimationState?) {
        super.updateUiForState(state)
        // This runs for every state, ProcessingState included, so a stale delayed prompt cannot
        // overwrite the text chosen for a newer state.
        processingPromptJob?.cancel()
        processingPromptJob = null
        when (state) {
            ScanCompletedState -> {
                // In manual face mode the completed prompt is skipped and the previous text stays.
                if (scanFragment?.scanPart?.scanMode != IxrerexScanMode.FACE_MANUAL) {
                    setPromptText(R.string.ixrerex_liveness_scanning_completed)
                }
            }
            ProcessingState -> {
                animationHandler.playAnimation(ShowProcessingAnimation::class.java)

                // With no lifecycle owner no job starts, and the analyzing prompt never appears;
                // an active job also ends when the owner's lifecycle scope is cancelled.
                processingPromptJob = lifecycleOwner?.lifecycleScope?.launch {
                    // The processing animation runs alone for 1.5 seconds before the prompt text
                    // changes.
                    delay(1500)

                    setPromptText(R.string.ixrerex_analyzing_biometric)
                }
            }
            is IdentityScanState -> {
                setPromptText(R.string.ixrerex_identity_scan_prompt_initial)
            }
            else -> {}
        }
    }
}
