package appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Offset listener of an AppBarLayout that keeps whether the bar is fully expanded, fully collapsed
 * or in between (IDLE).
 */
open class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    var state: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
    }
}
