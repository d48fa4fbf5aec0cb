/*
 * Tracks the current and previous scan animation state and updates the prompt text, clear button
 * and processing animation to match. setScanState first asks canTransitionTo, then records both
 * states and calls updateUiForState; both methods lock on the instance. The context, the views and
 * scanFragment are set from outside and may be null, and each UI step that needs one of them is
 * skipped while it is. restoreState rebuilds the two states from saved bundles without touching
 * the UI.
 */
package ixrerex.defaultui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.ScanFragment
import com.ixrerex.defaultui.view.scan.animationhandler.AnimationHandler
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowProcessingAnimation
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationInterface
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo
import com.ixrerex.sdk.enums.IxrerexScanMode

open class ScanStateHandler2(val animationHandler: AnimationInterface) : ScanStateHandler {

    /**
     * Builds the handler with a new AnimationHandler.
     */
    constructor() : this(AnimationHandler())

    var context: Context? = null

    var scanFragment: ScanFragment? = null

    /**
     * previousListener holds whatever listener the latest setListener call replaced.
     */
    var previousListener: StateListener? = null
    var listener: StateListener? = null

    var lifecycleOwner: LifecycleOwner? = null

    var promptView: AppCompatTextView? = null
    var clearButton: AppCompatTextView? = null

    var lastScanState: AnimationState? = null
    var currentScanState: AnimationState? = null

    /**
     * The default allows every transition; an override that returns false makes setScanState log a
     * warning and leave both states unchanged.
     */
    open fun canTransitionTo(newState: AnimationState): Boolean {
        return true
    }

    open fun onTransitionIdle() {}

    @Synchronized
    fun setScanState(scanState: AnimationState) {
        if (!canTransitionTo(scanState)) {
            Log.w(TAG_ANIMATIONS, "Can not transition from $currentScanState to $scanState -> skipping.. ")
            return
        }
        Log.v(TAG_ANIMATIONS, "Scan state transition $currentScanState -> $scanState")
        // lastScanState must take the old value before currentScanState is overwritten: after
        // setting A and then B, last is A and current is B.
        lastScanState = currentScanState
        currentScanState = scanState
        updateUiForState(scanState)
    }

    fun getScanPromptResId(): Int? {
        // Yields null when there is no fragment, no scan part, or a mode that has no prompt.
        return when (scanFragment?.getScanPart()?.scanMode) {
            IxrerexScanMode.ID_CENTER -> R.string.ixrerex_id_scan_prompt_center_id
            IxrerexScanMode.ZOOM_BARCODE -> R.string.ixrerex_id_scan_prompt_zoom_barcode
            IxrerexScanMode.IDENTITY -> R.string.ixrerex_identity_scan_prompt_initial
            IxrerexScanMode.LIVENESS -> R.string.ixrerex_liveness_prompt_no_target
            else -> null
        }
    }

    // Returns null when there is no context or prompt view to show the text in.
    fun setPromptText(@StringRes resId: Int): Unit? {
        val context = context ?: return null
        val promptView = promptView ?: return null

        val text = context.getString(resId)
        // The prompt fades in even for an empty string, but its text, focus and accessibility
        // announcement change only for non-empty text, so the earlier text stays.
        promptView.fadeAndScaleTo(View.VISIBLE, delay = 0L)

        if (text.isNotEmpty()) {
            promptView.text = text
            promptView.requestFocus()
            promptView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            promptView.announceForAccessibility(promptView.text)
        }
        return Unit
    }

    @Synchronized
    open fun updateUiForState(scanState: AnimationState) {
        // For PromptState, the elvis branch hides the prompt both when the mode has no prompt
        // string and when setPromptText returns null for a missing context or view. States not
        // listed change nothing.
        when (scanState) {
            // Hide the prompt when no prompt text could be shown
            is PromptState -> getScanPromptResId()?.let { setPromptText(it) }
                ?: promptView?.let { it.fadeAndScaleTo(View.INVISIBLE, delay = 0L) }
            ScanCompletedState -> {
                animationHandler.cancelCurrentAnimations()
            }
            // Processing turns extraction off through the processing animation.
            ProcessingState -> setExtractionEnabled(false)
            is IdentityScanState -> showScanUiElements()
            is ClearButtonHiddenState -> {
                // The clear button fades out with the default delay, and then any running
                // animations are cancelled.
                clearButton?.let { it.fadeAndScaleTo(View.INVISIBLE) }
                animationHandler.cancelCurrentAnimations()
            }
        }
    }

    fun setExtractionEnabled(enable: Boolean) {
        // The callback receives a ShowProcessingAnimation and sets its enableExtraction flag.
        animationHandler.playAnimation(ShowProcessingAnimation::class.java) { applyExtractionEnabled(enable, it) }
    }

    @Synchronized
    override fun setListener(value: StateListener) {
        // Calling this twice with the same listener leaves previousListener and listener equal.
        previousListener = listener
        listener = value
    }

    fun layoutClearButton(top: Int, bottom: Int) {
        val buttonPadding = context?.resources?.getDimensionPixelSize(R.dimen.ixrerex_padding_medium) ?: 0
        clearButton?.setPaddingRelative(buttonPadding, 0, buttonPadding, 0)

        val scaledIconWidth = (context?.resources?.getDimensionPixelSize(R.dimen.ixrerex_ic_clear_width) ?: 0) +
                (context?.resources?.getDimensionPixelSize(R.dimen.ixrerex_padding_medium) ?: 0)
        // With top 0 and bottom 1000, this gives 180, which toInt truncates.
        val defaultMarginTop = ((bottom - top) * BUTTON_VERTICAL_HEIGHT_PERCENT_DEFAULT).toInt()
        val marginLayoutParams = clearButton?.layoutParams as? ViewGroup.MarginLayoutParams
        // The top margin is the larger of the 18% share and the icon width plus padding; for
        // example 180 and 200 give 200. Without a context, both dimensions read as 0.
        marginLayoutParams?.topMargin = Math.max(defaultMarginTop, scaledIconWidth)
    }

    open fun showScanUiElements() {
        // The base version only logs; subclasses supply the real UI.
        Log.v("ScanStateHandler", "showScanUiElementsIfRequired")
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Each state is read from a nested bundle under its own key; a null savedInstanceState
        // passes null to AnimationState.restore.
        lastScanState = AnimationState.restore(savedInstanceState?.getBundle("lastScanState"))
        currentScanState = AnimationState.restore(savedInstanceState?.getBundle("currentScanState"))
    }

    companion object {

        private const val TAG_ANIMATIONS = "Animations"

        /**
         * The fraction of the given vertical span used as the clear button's default top margin.
         */
        private const val BUTTON_VERTICAL_HEIGHT_PERCENT_DEFAULT = 0.18f

        private fun applyExtractionEnabled(enabled: Boolean, animation: ShowProcessingAnimation) {
            animation.enableExtraction = enabled
        }
    }
}
