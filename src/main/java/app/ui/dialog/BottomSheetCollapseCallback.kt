/*
 * Keeps a bottom sheet from being dragged up out of its collapsed state. The callback remembers
 * the last state it saw. When a drag begins from the collapsed state, it sets the sheet straight
 * back to collapsed, so the sheet only moves when it starts from other states.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCollapseCallback(private val behavior: BottomSheetBehavior<ViewGroup>) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Seeded from the behavior's state when the callback is built, so the first drag is judged
     * against that state.
     */
    private var previousState = behavior.state

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    /**
     * For example, COLLAPSED then DRAGGING snaps back to collapsed, while EXPANDED then DRAGGING
     * is left alone.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // A collapsed sheet is put back to collapsed as soon as a drag starts
        val wasCollapsed = previousState == BottomSheetBehavior.STATE_COLLAPSED
        // The old value has to be read before this overwrite, or every drag would be compared with
        // itself.
        previousState = newState
        if (newState == BottomSheetBehavior.STATE_DRAGGING && wasCollapsed) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
