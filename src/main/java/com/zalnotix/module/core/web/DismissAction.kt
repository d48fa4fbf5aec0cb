/*
 * Clears dialog state on dismiss: kind 0 marks a web fragment's dialog as no longer showing, and
 * any other kind stops a tip view's animation.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import com.zalnotix.module.trade.databinding.DialogTrailingStopTipBinding

class DismissAction(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                (target as BaseWebFragment).isDialogShowing = false
            }

            else -> {
                // Any non-zero kind expects this binding as target; any other target type throws
                // ClassCastException.
                val binding = target as DialogTrailingStopTipBinding
                binding.tipView.stop()
            }
        }
    }
}
