/*
 * Holds nullable references to the scan screen's context and views, which are assigned from
 * outside, and switches buttons and extraction on the scan view. Every access goes through a safe
 * call, so calling these methods before the views are assigned does nothing.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.viewstores

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixrerex.core.views.CameraScanView

open class ViewStore {
    var context: Context? = null
    var processingIndicator: CircularProgressIndicator? = null
    var animatedDrawable: AnimatedVectorDrawableCompat? = null
    var rotatingAnimationGroup: Group? = null
    var animationIcon: AppCompatImageView? = null
    var animationScrim: AppCompatImageView? = null
    var plusIcon: AppCompatImageView? = null
    var progressChip: AppCompatTextView? = null
    var shutterButton: AppCompatImageButton? = null
    var cameraSwitchButton: AppCompatImageButton? = null
    var helpButton: AppCompatImageButton? = null
    var scanView: CameraScanView? = null

    fun enableButtons(enable: Boolean) {
        // Elvis binds tighter than &&, so the switch is enabled only when enable is true and the
        // scan view reports multiple cameras. A missing scan view counts as false.
        cameraSwitchButton?.isEnabled = enable && scanView?.hasMultipleCameras ?: false
        shutterButton?.isEnabled = enable && scanView?.isShutterEnabled ?: false
        // The help button depends only on the flag, not on any scan view capability.
        helpButton?.isEnabled = enable
    }

    fun enableExtraction(enable: Boolean) {
        scanView?.isExtraction = enable
    }
}
