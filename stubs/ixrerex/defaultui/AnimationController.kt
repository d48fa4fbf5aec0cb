// Stand-in for the ixrerex SDK's animation controller contract: an animation bound to a layout that can be started, paused, resumed and destroyed.
package ixrerex.defaultui

import android.view.View
import javax.security.auth.Destroyable

interface AnimationController : Destroyable {
    fun start()
    fun pause()
    fun resume()
    fun bindViews(layout: View, wideView: Boolean)
}
