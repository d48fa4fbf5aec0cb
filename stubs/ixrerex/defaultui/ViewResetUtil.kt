// Stand-in for the ixrerex SDK's animation helper that puts an animated view back to its laid-out state.
package ixrerex.defaultui

import android.view.View

object ViewResetUtil {
    /** Stops the view's running animation and clears every transform the animations set. */
    @JvmStatic
    fun reset(view: View) {
        view.animate().cancel()
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.rotation = 0f
        view.rotationX = 0f
        view.rotationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
