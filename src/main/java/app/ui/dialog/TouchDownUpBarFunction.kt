/*
 * Wraps the fragment's touch-down-up bar handler as a no-argument Kotlin function.
 */
package app.ui.dialog

import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment

class TouchDownUpBarFunction(private val receiver: BaseBottomDialogFragment) : () -> Unit {
    override fun invoke() {
        receiver.handleTouchDownUpBar()
    }
}
