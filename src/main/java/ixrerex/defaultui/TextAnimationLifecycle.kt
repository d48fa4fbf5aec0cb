/*
 * Animation callbacks bound to an IDScanStateHandler: at start the scan guide gets its default
 * text, and at end the guide fades in and the scan UI elements are checked again.
 */
package ixrerex.defaultui

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo

class TextAnimationLifecycle(val handler: IDScanStateHandler) : AnimationLifecycle {

    override fun onStart() {
        handler.scanGuideView?.setText(handler.getScanGuideText())
    }

    override fun onEnd() {
        handler.scanGuideView?.fadeAndScaleTo(View.VISIBLE, 50L)
        handler.showScanUiElements()
    }

    /**
     * True only when the previous state was ScanStartedState or CapturedState; any other previous
     * state, including null, gives false.
     */
    override fun shouldPlay(): Boolean {
        return handler.lastScanState is ScanStartedState ||
            handler.lastScanState is CapturedState
    }
}
