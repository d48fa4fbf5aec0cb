/*
 * A bottom dialog that hosts a WebViewFragment for the URL passed at creation, with rounded top
 * corners and a height tied to the screen size. If the URL is empty or missing, initView dismisses
 * the dialog before any child fragment is added. A dismissal is forwarded to an optional listener.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import app.util.ViewUtils
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogRewardOptionsBinding

class RewardOptionsDialogFragment : BaseBottomDialogFragment<DialogRewardOptionsBinding>() {

    var dismissListener: DialogInterface.OnDismissListener? = null
    var url: String = ""

    companion object {
        fun getInstance(url: String?): RewardOptionsDialogFragment {
            val bf = RewardOptionsDialogFragment()
            bf.arguments = bundleOf("param_url" to url)
            return bf
        }
    }

    override fun getTopMargin(): Int? {
        return 0
    }

    override fun getBackgroundResId(): Int? {
        return null
    }

    override fun getDialogHeight(): Int {
        // 79 percent of the screen's long side; for example, 2400px gives 1896px.
        return (ViewUtils.getScreenLongSide() * 0.79F).toInt()
    }

    override fun initView() {
        viewBinding?.rootAlias?.apply {
            setBackgroundResource(R.drawable.clip_radius24_top)
            // Clipping to the background outline makes the child web content follow the drawable's
            // rounded top corners.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        url = arguments?.getString("param_url") ?: ""
        if (url.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val fragment =
            WebViewFragment.newInstance(url, false, false, false, false, true)

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.webContainer, fragment)
        transaction.commit()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener receives null instead of the dialog, so it must not rely on its argument.
        dismissListener?.onDismiss(null)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }
}
