/*
 * A tip popup whose OK button dismisses it. A back press closes it and is then handed on to the
 * top activity.
 */
package com.zalnotix.module.trade.widgets

import android.view.View
import androidx.fragment.app.Fragment
import app.util.ActivityStackManager
import app.util.setUnDoubleClickListener
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.databinding.PopSetStopLossTipBinding
import razerdp.basepopup.BasePopupWindow

class SetStopLossPop(fragment: Fragment) : BasePopupWindow(fragment) {

    var binding: PopSetStopLossTipBinding? = null

    override fun onBackPressed(): Boolean {
        dismiss()
        ActivityStackManager.getInstance().topActivity?.onBackPressed()
        // True marks the back press as handled by this popup once it has been forwarded.
        return true
    }

    override fun onViewCreated(view: View) {
        FTAutoTrack.trackViewOnClick(SetStopLossPop::class.java, view)
        binding = PopSetStopLossTipBinding.bind(view)
        binding?.okButton?.setUnDoubleClickListener {
            dismiss()
        }
    }
}
