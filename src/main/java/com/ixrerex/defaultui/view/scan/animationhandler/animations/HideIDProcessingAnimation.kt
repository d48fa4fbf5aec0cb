/*
 * Builds no animator. On end it hides the processing indicator and scrim and removes the plus
 * icon, then shows the green checkmark or keeps it hidden depending on showSuccess.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.animations

import android.view.View
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.ViewStore
import com.ixrerex.defaultui.view.scan.animationhandler.viewstores.fadeAndScaleTo

open class HideIDProcessingAnimation(viewStore: ViewStore, animationLifecycle: AnimationLifecycle?): AnimationBase<ViewStore>(viewStore, animationLifecycle) {
    /**
     * Must be set before end runs. The default false keeps the checkmark hidden, though its image
     * is still swapped in.
     */
    var showSuccess: Boolean = false

    override fun end() {
        viewStore.processingIndicator?.apply {
            alpha = 0f
            // alpha 0 hides the indicator now, and indeterminate mode is what it will be in the
            // next time it is shown.
            isIndeterminate = true
        }
        viewStore.animationIcon?.apply {
            setImageResource(R.drawable.ixrerex_ic_green_checkmark)
            fadeAndScaleTo(if (showSuccess) View.VISIBLE else View.INVISIBLE)
        }
        viewStore.plusIcon?.fadeAndScaleTo(View.INVISIBLE)
        viewStore.animationScrim?.fadeAndScaleTo(View.INVISIBLE)
        super.end()
    }
}
