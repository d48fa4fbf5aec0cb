/*
 * A bottom sheet variant of the reward options dialog that sizes the sheet through its
 * BottomSheetBehavior and embeds a WebViewFragment for the given URL. bindViews sets the sheet's
 * heights and the optional start-expanded state. setupData then reads the URL and either dismisses
 * the dialog on empty input or adds the child fragment into flContainer.
 */
package com.zalnotix.module.core.web

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.util.ViewUtils
import com.ft.sdk.FTAutoTrack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogRewardOptionsBinding

class RewardOptionsDialogFragment2 : BaseBottomSheetDialog() {

    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    private var url: String = ""

    companion object {
        /**
         * expandWhenStart defaults to true here, while bindViews reads a missing is_expand flag as
         * false.
         */
        fun getInstance(url: String?, expandWhenStart: Boolean = true): RewardOptionsDialogFragment2 {
            val bf = RewardOptionsDialogFragment2()
            bf.arguments = bundleOf().apply {
                putString("param_url", url)
                putBoolean("is_expand", expandWhenStart)
            }
            return bf
        }
    }

    override val themeResId: Int
        get() = R.style.TradeOperationDialogNoMarginTop

    override fun createBinding(inflater: LayoutInflater): DialogRewardOptionsBinding {
        return DialogRewardOptionsBinding.inflate(inflater)
    }

    override fun bindViews(view: View) {
        FTAutoTrack.trackViewOnClick(RewardOptionsDialogFragment2::class.java, view)
        (view.parent as? ViewGroup)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)

            val startExpand = arguments?.getBoolean("is_expand") ?: false
            val defaultHeight = (ViewUtils.getScreenLongSide() * 0.79).toInt()
            bottomSheetBehavior?.apply {
                // Peek and max heights are both 79 percent of the screen's long side, so the
                // collapsed and expanded heights are the same.
                peekHeight = defaultHeight
                maxHeight = defaultHeight
                if (startExpand) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, hiding an expanded sheet goes straight to hidden instead
                    // of stopping at the peek height.
                    skipCollapsed = true
                }
            }
            // The container itself gets full width and the same fixed height as the behavior.
            val layoutParams = it.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = defaultHeight
        }
    }

    override fun setupData() {
        url = arguments?.getString("param_url") ?: ""
        if (url.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val fragment =
            WebViewFragment.newInstance(url, false, false, false, false, true)

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment)
        transaction.commit()
    }


}
