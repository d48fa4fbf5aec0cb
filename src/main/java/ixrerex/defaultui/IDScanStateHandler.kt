/*
 * Drives the ID-card scan screen by turning scan states and camera position states into
 * animations, prompt text and scan-guide text. canTransitionTo decides which state may follow the
 * current one, and updateUiForState reacts to each state it receives. For some states it advances
 * again through setScanState: a non-DOCFINDER start goes to CardOverlayState, and an identity
 * state goes to CardOverlayState or BackSideState. setPosition adds position feedback on top of
 * the current state. Several lifecycle objects get this handler, so animation callbacks can update
 * the guide text and scan UI.
 */
package ixrerex.defaultui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.scan.animationhandler.IDAnimationHandler
import com.ixrerex.defaultui.view.scan.animationhandler.animations.FlipCardAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideCardOverlayAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideHoldStillAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideIDProcessingAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideProcessingAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideScanIndicatorAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideTiltCardAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowCardOverlayAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowHoldStillAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowScanIndicatorAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowTiltCardAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.document.IxrerexPhysicalDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode

class IDScanStateHandler : ScanStateHandler(IDAnimationHandler()) {

    /**
     * Null when the hosting fragment is not an IDScanFragmentBase; every use below goes through
     * safe calls, so that case yields a null scan mode and a 0 guide text.
     */
    val idScanFragment: IDScanFragmentBase?
        get() = scanFragment as? IDScanFragmentBase

    fun showTiltPrompt() {
        // Calls from setPosition are harmless outside the tilt step, because only a TiltCard
        // state, with a scanGuideView present, gets the tilt text.
        if (currentScanState !is TiltCard) return
        val scanGuide = scanGuideView ?: return
        scanGuide.setText(R.string.ixrerex_id_scan_guide_photo_side_tilt)
        scanGuide.fadeAndScaleTo(View.VISIBLE, 50L)
    }

    /**
     * Re-applies the current scan state; a started scan is dropped and a tilt step falls back to the card overlay.
     */
    override fun onTransitionIdle() {
        val scanState = currentScanState ?: return
        // Rewinding currentScanState before re-applying makes the saved state a legal successor
        // under canTransitionTo: a TiltCard follows CardOverlayState, and a ScanStartedState
        // follows null, the only predecessor it accepts.
        currentScanState = when (scanState) {
            is ScanStartedState -> null
            is TiltCard -> CardOverlayState
            else -> lastScanState
        }
        setScanState(scanState)
    }

    override fun showScanUiElements() {
        Log.v("ScanStateHandler", "showScanUiElementsIfRequired")
        // Scan UI stays untouched while the user holds still, and during the started, tilt and
        // captured states.
        if (currentPosition is HoldStillPosition) {
            return
        }
        if (currentScanState is ScanStartedState ||
            currentScanState is TiltCard ||
            currentScanState is CapturedState
        ) {
            return
        }

        val idScanFragment = idScanFragment
        val scanMode = idScanFragment?.scanPart?.scanMode

        // Only DOCFINDER and BARCODE show the indicator; with no ID fragment the mode is null, so
        // the indicator is hidden.
        if (scanMode !in listOf(IxrerexScanMode.DOCFINDER, IxrerexScanMode.BARCODE)) {
            animationHandler.playAnimation(HideScanIndicatorAnimation::class.java)
            return
        }

        animationHandler.playAnimation(ShowScanIndicatorAnimation::class.java)
    }

    private fun hideProcessing() {
        animationHandler.playAnimation(
            HideProcessingAnimation::class.java,
            HideProcessingLifecycle(true, this, false)
        )
    }

    /**
     * Shares this instance's lock with updateUiForState, so position and state updates on
     * different threads do not interleave.
     */
    @Synchronized
    override fun setPosition(position: PositionState) {
        super.setPosition(position)

        // Any position other than CenterIdPosition drops a started scan back to CardOverlayState,
        // which canTransitionTo allows from ScanStartedState.
        if (currentScanState is ScanStartedState &&
            position != CenterIdPosition
        ) {
            setScanState(CardOverlayState)
        }
        Log.v("Animations", "Positioning $previousPosition -> $currentPosition")
        // Every position except AnalyzingPosition and HoldStillPosition hides the processing
        // animation; every position except HoldStillPosition hides the hold-still animation.
        when (position) {
            HoldStraightPosition -> {
                hideProcessing()
                hideHoldStill()
                showTiltPrompt()
                setPromptText(R.string.ixrerex_id_scan_prompt_hold_straight)
            }
            MoveCloserPosition -> {
                hideProcessing()
                hideHoldStill()
                showTiltPrompt()
                setPromptText(R.string.ixrerex_id_scan_prompt_move_closer)
            }
            TooClosePosition -> {
                hideProcessing()
                hideHoldStill()
                showTiltPrompt()
                setPromptText(R.string.ixrerex_id_scan_prompt_too_close)
            }
            AnalyzingPosition -> {
                hideHoldStill()
                setAnalyzing(true)
                setPromptText(R.string.ixrerex_id_scan_prompt_hold_still)
                // The prompt keeps the hold-still text while the scan guide switches to the
                // analyzing text.
                updatePrompt(R.string.ixrerex_id_scan_prompt_analyzing)
            }
            IdlePosition -> {
                hideProcessing()
                hideHoldStill()
            }
            CenterIdPosition -> {
                hideProcessing()
                hideHoldStill()
                // Right after a scan starts, the center-ID prompt is withheld.
                if (currentScanState !is ScanStartedState) {
                    setPromptText(R.string.ixrerex_id_scan_prompt_center_id)
                }
                showTiltPrompt()
            }
            is HoldStillPosition -> {
                animationHandler.playAnimation(HideScanIndicatorAnimation::class.java)
                showHoldStill(position.holdStillTime)
                showTiltPrompt()
                setPromptText(R.string.ixrerex_id_scan_prompt_hold_still)
            }
        }
    }

    /**
     * Returns 0 when there is no ID fragment or the sub-part is not FRONT, BACK or DOCUMENT;
     * updatePrompt treats 0 as no text. MANUAL mode picks the "manually" variants, so FRONT in
     * DOCFINDER mode gives ixrerex_id_scan_guide_photo_side.
     */
    fun getScanGuideText(): Int {
        return when (idScanFragment?.credentialSubPart) {
            IxrerexCredentialPart.FRONT -> {
                if (idScanFragment?.scanPart?.scanMode == IxrerexScanMode.MANUAL) {
                    R.string.ixrerex_id_scan_guide_photo_side_manually
                } else {
                    R.string.ixrerex_id_scan_guide_photo_side
                }
            }
            IxrerexCredentialPart.BACK -> {
                if (idScanFragment?.scanPart?.scanMode == IxrerexScanMode.MANUAL) {
                    R.string.ixrerex_id_scan_guide_back_side_manually
                } else {
                    R.string.ixrerex_id_scan_guide_back_side
                }
            }
            IxrerexCredentialPart.DOCUMENT -> R.string.ixrerex_id_scan_manual
            else -> 0
        }
    }

    /**
     * Shows [textResId] in the scan guide, or the default guide text when it is 0.
     */
    fun updatePrompt(textResId: Int) {
        // Document sub-parts and manually scanned paper documents get the themed bubble background
        // behind the guide text; with a null context the TypedValue is never resolved and its data
        // keeps its default.
        if (idScanFragment?.credentialSubPart == IxrerexCredentialPart.DOCUMENT ||
            ((idScanFragment?.document as? IxrerexPhysicalDocument)?.variant == IxrerexDocumentVariant.PAPER &&
                idScanFragment?.scanPart?.scanMode == IxrerexScanMode.MANUAL)
        ) {
            val bubbleBackground = TypedValue()
            context?.theme?.resolveAttribute(
                R.attr.ixrerex_scanview_bubble_background,
                bubbleBackground,
                true
            )
            scanGuideView?.setBackgroundColor(bubbleBackground.data)
        }
        // For example, updatePrompt(R.string.ixrerex_id_scan_prompt_analyzing) shows that string
        // directly, while updatePrompt(0) on a BACK part in MANUAL mode shows
        // ixrerex_id_scan_guide_back_side_manually.
        val scanGuide = if (textResId != 0) {
            textResId
        } else getScanGuideText()

        // With no text at all, the guide is cleared and its background removed.
        if (scanGuide != 0) {
            scanGuideView?.text = context?.getString(scanGuide)
        } else {
            scanGuideView?.let {
                it.text = ""
                it.background = null
            }
        }
    }

    @Synchronized
    override fun updateUiForState(scanState: ScanState) {
        // The base class handles the state first; the branches below only add ID-specific UI.
        super.updateUiForState(scanState)

        when {
            // A new scan cancels running animations; DOCFINDER shows the card overlay for the
            // scanned part, and other modes skip straight to CardOverlayState.
            scanState is ScanStartedState -> {
                animationHandler.cancelCurrentAnimations()
                updatePrompt(0)
                if (scanState.scanMode == IxrerexScanMode.DOCFINDER) {
                    showCardOverlay(scanState.credentialPart)
                } else {
                    showScanUiElements()
                    setScanState(CardOverlayState)
                }
            }
            scanState == CardOverlayState -> {
                // TextAnimationLifecycle reports shouldPlay only when the previous state was
                // ScanStartedState or CapturedState.
                animationHandler.playAnimation(
                    HideCardOverlayAnimation::class.java,
                    TextAnimationLifecycle(this)
                )
                updatePrompt(0)
            }
            scanState == BackSideState -> {
                animationHandler.playAnimation(
                    HideCardOverlayAnimation::class.java,
                    TextAnimationLifecycle(this)
                )
                updatePrompt(0)
                // Shows the pending prompt, or hides the prompt view when there is none
                promptResId?.let { setPromptText(it) }
                    ?: promptView?.fadeAndScaleTo(View.INVISIBLE, startDelay = 0L)
            }
            scanState is TiltCard -> {
                val tiltState = scanState.tiltState
                // The first tilt state only starts the tilt-card animation at the target angle;
                // later tilt states adjust that running animation and the prompt.
                if (lastScanState !is TiltCard) {
                    showTiltCard(tiltState.targetAngle.toFloat())
                    return
                }
                hideProcessing()
                hideHoldStill()
                showTiltPrompt()
                animationHandler.getAnimation(ShowTiltCardAnimation::class.java)?.apply {
                    targetAngle = tiltState.targetAngle.toFloat()
                    showTiltedCardBorder()
                }
                val tiltMore =
                    tiltState.currentAngle in 0..tiltState.targetAngle
                setPromptText(
                    if (tiltMore) R.string.ixrerex_id_scan_prompt_tilt_more
                    else R.string.ixrerex_id_scan_prompt_tilt_less
                )
            }
            scanState == ProcessingState -> {
                setPromptText(R.string.ixrerex_id_scan_prompt_processing)
            }
            scanState is ProcessingResultState -> {
                // The hide animation is told whether processing succeeded.
                animationHandler.playAnimation(
                    HideIDProcessingAnimation::class.java,
                    IdProcessingLifecycle(this),
                    configure = {
                        showSuccess = scanState.success
                    }
                )
            }
            scanState == CapturedState -> {
                setPromptText(R.string.ixrerex_id_scan_prompt_captured)
                animationHandler.playAnimation(
                    FlipCardAnimation::class.java,
                    FlipCardLifecycle(this)
                )
            }
            scanState is IdentityScanState -> {
                // Identity updates tear down all scan visuals, force-hiding hold-still with
                // cancellation, before moving to the next side.
                animationHandler.cancelCurrentAnimations()
                animationHandler.playAnimation(
                    HideCardOverlayAnimation::class.java,
                    TextAnimationLifecycle(this)
                )
                animationHandler.playAnimation(
                    HideTiltCardAnimation::class.java,
                    TiltCardLifecycle(this)
                )
                hideHoldStill(cancelCurrent = true)
                updatePrompt(0)
                promptResId?.let { setPromptText(it) }
                    ?: promptView?.fadeAndScaleTo(View.INVISIBLE, startDelay = 0L)
                // A FRONT part returns to CardOverlayState and any other part goes to
                // BackSideState; canTransitionTo allows both from IdentityScanState.
                if (scanState.credentialPart == IxrerexCredentialPart.FRONT) {
                    setScanState(CardOverlayState)
                    return
                }
                setScanState(BackSideState)
            }
        }
    }

    fun showTiltCard(angle: Float) {
        val tiltSideLifecycle = TiltSideLifecycle(this)
        animationHandler.playAnimation(
            ShowTiltCardAnimation::class.java,
            tiltSideLifecycle,
            configure = {
               targetAngle = angle
            }
        )
    }

    fun showHoldStill(holdStillTime: Long) {
        animationHandler.playAnimation(
            ShowHoldStillAnimation::class.java,
            configure = {
                this.holdStillTime = holdStillTime
            }
        )
    }

    /**
     * setPosition uses the defaults, force true without cancellation; only identity updates pass
     * cancelCurrent true.
     */
    private fun hideHoldStill(
        force: Boolean = true,
        cancelCurrent: Boolean = false
    ) {
        animationHandler.playAnimation(
            HideHoldStillAnimation::class.java,
            ScanStepLifecycle(force, this, cancelCurrent)
        )
    }

    fun showCardOverlay(scanningPart: IxrerexCredentialPart) {
        // The overlay animation and its GuideTextLifecycle both receive the same credential part.
        animationHandler.playAnimation(
            ShowCardOverlayAnimation::class.java,
            GuideTextLifecycle(
                this,
                scanningPart
            ),
            configure = {
                credentialPart = scanningPart
            }
        )
    }

    /**
     * Allowed order: null to ScanStartedState to CardOverlayState, then TiltCard, ProcessingState
     * or CapturedState; ProcessingState leads to ProcessingResultState, CapturedState to
     * BackSideState, and BackSideState to ProcessingState. IdentityScanState is accepted from any
     * state.
     */
    override fun canTransitionTo(scanState: ScanState) = when (scanState) {
        // ScanCompletedState is always rejected here.
        ScanCompletedState -> false
        CardOverlayState -> {
            if (currentScanState is ScanStartedState ||
                currentScanState is IdentityScanState
            ) {
                true
            } else {
                false
            }
        }
        is TiltCard -> {
            // Accepting TiltCard after TiltCard lets repeated angle updates pass through.
            if (currentScanState == CardOverlayState ||
                currentScanState is TiltCard
            ) {
                true
            } else {
                false
            }
        }
        ProcessingState -> {
            when {
                currentScanState == CardOverlayState ||
                    currentScanState is TiltCard ||
                    currentScanState == BackSideState -> true
                else -> false
            }
        }
        is ProcessingResultState -> {
            if (currentScanState is ProcessingState) {
                true
            } else {
                false
            }
        }
        is ScanStartedState -> {
            // A scan can start only when no state is current: on a fresh handler, or after
            // onTransitionIdle rewinds a started state to null.
            if (currentScanState == null) {
                true
            } else {
                false
            }
        }
        CapturedState -> {
            if (currentScanState == CardOverlayState ||
                currentScanState is TiltCard) {
                true
            } else {
                false
            }
        }
        is IdentityScanState -> true
        BackSideState -> {
            if (currentScanState == CapturedState ||
                currentScanState is IdentityScanState) {
                true
            } else {
                false
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Each state is read from its own sub-bundle; onTransitionIdle then re-applies it, and
        // does nothing if the restored current state is null.
        currentScanState = IdScanStateBase.restore(savedInstanceState?.getBundle("currentScanState"))
        lastScanState = IdScanStateBase.restore(savedInstanceState?.getBundle("lastScanState"))
        onTransitionIdle()
    }
}
