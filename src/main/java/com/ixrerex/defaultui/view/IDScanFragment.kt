/*
 * A scan screen for ID and document credentials. It builds on ScanFragment and turns scan
 * lifecycle callbacks and scan updates into transitions of the shared scanStateInterface. It reads
 * the current document, sub-part and skipped-selection flag from ixrerexViewModel.stateMap by
 * string key. A help-button tooltip job starts when scanning starts or image analysis is turned
 * off, and stops when analysis is turned on or processing begins. Several handlers cast
 * scanStateInterface to ScanStateHandler2, so any other handler type makes those calls throw
 * ClassCastException.
 */
package com.ixrerex.defaultui.view

import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.lifecycleScope
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.data.IxrerexTiltState
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexFlashState
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import ixrerex.defaultui.AutoHelpLongClickJob
import ixrerex.defaultui.BottomSheetHelpState
import ixrerex.defaultui.ChartDefaults
import ixrerex.defaultui.CredentialDocumentHolder
import ixrerex.defaultui.FetchPopularBlock
import ixrerex.defaultui.HoldStillState
import ixrerex.defaultui.HoldStraightState
import ixrerex.defaultui.ImageAnalysisState
import ixrerex.defaultui.MoveCloserState
import ixrerex.defaultui.OrderItemClickListener
import ixrerex.defaultui.ProcessingFinishedState
import ixrerex.defaultui.ScanStateHandler
import ixrerex.defaultui.ScanStateHandler2
import ixrerex.defaultui.ScanStateInterface
import ixrerex.defaultui.TiltCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IDScanFragment(
    scanStateInterface: ScanStateInterface = ScanStateHandler()
) : ScanFragment(scanStateInterface), CredentialDocumentHolder {

    /**
     * Holds the running AutoHelpLongClickJob, or null when no tooltip is active; both helpers
     * below cancel it before clearing or replacing it, so at most one runs.
     */
    private var tooltipJob: Job? = null

    private fun cancelToolTip() {
        // Does nothing when no job exists, so repeated calls are harmless; the tooltip text is
        // cleared only together with a running job.
        tooltipJob?.let {
            it.cancel(null)
            tooltipJob = null
            helpButton?.let { button -> TooltipCompat.setTooltipText(button, null) }
        }
    }

    private fun setupTooltip() {
        context?.also {
            // With TalkBack on, the method returns before setting text or launching, leaving
            // tooltipJob untouched; a null context skips this check.
            if (deviceUtil.isTalkbackEnabled(it))
                return
        }

        helpButton?.let { TooltipCompat.setTooltipText(it, getString(R.string.ixrerex_id_scan_tooltip)) }
        tooltipJob?.cancel(null)
        // The job runs in the view lifecycle scope, so it ends when the view is destroyed; this
        // needs an existing view.
        tooltipJob = viewLifecycleOwner.lifecycleScope.launch(block = AutoHelpLongClickJob(this))
    }

    override val closeButtonResource: Int
        get() {
            val credential: IxrerexCredential? = ixrerexViewModel.credential
            if (credential is IxrerexIDCredential || credential is IxrerexDocumentCredential) {
                // A missing or null flag counts as false, but a non-Boolean value under this key
                // would throw on the cast.
                val selectionSkipped = (ixrerexViewModel.stateMap["currentSelectionSkipped"] as Boolean?) ?: false
                if (selectionSkipped) {
                    // skipped selection with pre-approved consent closes instead of going back
                    val controller: IxrerexController? = ixrerexViewModel.controller
                    // Example: an ID credential with a skipped selection and pre-approved consent
                    // shows the clear icon; any other combination falls through to the back icon.
                    if (controller != null && controller.isConsentPreApproved)
                        return R.drawable.ixrerex_ic_clear_white
                }
            }
            return R.drawable.ixrerex_ic_back_white
        }

    /**
     * A missing key gives null, while a value of another type throws on the cast; the document
     * getter below behaves the same way.
     */
    override val credentialSubPart: IxrerexCredentialPart?
        get() = ixrerexViewModel.stateMap["currentCredentialSubPart"] as IxrerexCredentialPart?

    override val document: IxrerexDocument?
        get() = ixrerexViewModel.stateMap["currentDocument"] as IxrerexDocument?

    override fun handleImageAnalysis(enable: Boolean) {
        super.handleImageAnalysis(enable)

        // Active analysis hides the tooltip, and turning analysis off restarts it.
        if (enable)
            cancelToolTip()
        else
            setupTooltip()
    }

    /**
     * Deliberately empty: no UI change, and super is not called.
     */
    override fun handleImageTaken() {
    }

    override fun handleNextPart() {
        super.handleNextPart()

        // Sets the state directly with setScanState rather than transitionTo, after super and
        // after the shutter check.
        showAndEnableShutterIfRequired()
        (scanStateInterface as ScanStateHandler2).setScanState(OrderItemClickListener.instance)
    }

    override fun handleProcessing() {
        super.handleProcessing()

        cancelToolTip()
    }

    override fun handleScanUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?) {
        super.handleScanUpdate(ixrerexScanUpdate, data)

        // Unlisted updates are ignored. FLASH moves to HoldStillState(0L) only when data is
        // IxrerexFlashState.ON. TILT ignores data that is not an IxrerexTiltState.
        when (ixrerexScanUpdate) {

            // show center id state
            IxrerexScanUpdate.CENTER_ID -> scanStateInterface.transitionTo(ChartDefaults.instance)

            // show hold still state
            IxrerexScanUpdate.HOLD_STILL -> {
                // Only a Long counts as the timeout. For example, an Int 2000 fails the cast and
                // gives 1500 ms.
                val timeout = (data as? Long) ?: 1500L
                scanStateInterface.transitionTo(HoldStillState(timeout))
            }

            // show HOLD_STRAIGHT state
            IxrerexScanUpdate.HOLD_STRAIGHT ->  scanStateInterface.transitionTo(HoldStraightState.instance)

            // show MOVE_CLOSER state
            IxrerexScanUpdate.MOVE_CLOSER -> scanStateInterface.transitionTo(MoveCloserState.instance)

            // show TOO_CLOSE state
            IxrerexScanUpdate.TOO_CLOSE -> scanStateInterface.transitionTo(FetchPopularBlock.instance)

            // show hold still state if flash is on
            IxrerexScanUpdate.FLASH -> (data as? IxrerexFlashState)
                ?.let { if (it == IxrerexFlashState.ON) it else null }
                ?.also { scanStateInterface.transitionTo(HoldStillState(0L)) }

            // show tilt state
            IxrerexScanUpdate.TILT -> (data as? IxrerexTiltState)?.also {
                (scanStateInterface as ScanStateHandler2).setScanState(TiltCard(it))
            }

            // Unlike the other branches, this one has no explanatory comment, but it follows the
            // same transitionTo path.
            IxrerexScanUpdate.IMAGE_ANALYSIS -> scanStateInterface.transitionTo(ImageAnalysisState.instance)

            // do nothing
            else -> {
            }
        }
    }

    override fun handleStarted() {
        super.handleStarted()

        showAndEnableShutterIfRequired()
        // The shutter is shown before the tooltip starts, and the tooltip step may be skipped
        // under TalkBack.
        setupTooltip()
    }

    override fun processingFinished(showConfirmation: Boolean) {
        // super runs first, then the handler is set to ProcessingFinishedState with the same flag.
        super.processingFinished(showConfirmation)

        (scanStateInterface as ScanStateHandler2).setScanState(ProcessingFinishedState(showConfirmation))
    }

    override fun showBottomSheetHelp() {
        // The help state is entered before super shows the sheet.
        scanStateInterface.transitionTo(BottomSheetHelpState.instance)
        super.showBottomSheetHelp()
    }
}
