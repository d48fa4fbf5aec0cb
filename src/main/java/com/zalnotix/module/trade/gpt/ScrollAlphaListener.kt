/*
 * Fades the dialog's title bar and divider in, and its header out, as its scroll view scrolls,
 * driven by the vertical scroll offset.
 */
package com.zalnotix.module.trade.gpt

import android.view.View
import app.util.ViewUtils
import com.zalnotix.module.trade.R

class ScrollAlphaListener(private val dialog: GptResultDialog) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Nothing changes while the dialog has no binding.
        dialog.binding?.let { binding ->
            val fadeDistance = ViewUtils.dimenToPixelSize(R.dimen.base105dp)
            // fade between the two headers while the content can still scroll
            if (scrollY <= fadeDistance && binding.scrollView?.canScrollVertically(1) == true) {
                // If fadeDistance is 300 px, scrollY 150 gives alpha 0.5, so the title shows half
                // and the header half.
                val alpha = scrollY * 1.0f / fadeDistance
                binding.titleBar.alpha = alpha
                binding.titleDivider.alpha = alpha
                binding.headerLayout.alpha = 1 - alpha
            } else {
                // Past the fade distance, or once the content cannot scroll further down, the
                // title shows fully and the header is hidden.
                binding.titleBar.alpha = 1.0f
                binding.titleDivider.alpha = 1.0f
                binding.headerLayout.alpha = 0f
            }
        }
    }

}
