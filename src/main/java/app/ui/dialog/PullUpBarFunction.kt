/*
 * Wraps the fragment's pull-up bar handler as a no-argument Kotlin function.
 */
package app.ui.dialog

import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment

class PullUpBarFunction(private val receiver: BaseBottomDialogFragment) : () -> Unit {

    override fun invoke() {
        receiver.handlePullUpBar()
    }
}
