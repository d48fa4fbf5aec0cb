/*
 * Shows a URL in a bottom dialog by placing a WebViewFragment in the webContainer view.
 * getInstance stores the URL and height as arguments. initView rounds the root view's top corners,
 * reads the arguments back and dismisses the dialog at once when the URL is empty. A
 * dismissListener set by the caller hears about the dismissal, with null as its argument.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import android.view.ViewOutlineProvider

import androidx.core.os.bundleOf

import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogWebviewContainerBinding

import app.util.ViewUtils

class CustomH5DialogFragment: BaseBottomDialogFragment<DialogWebviewContainerBinding>() {

    private var url: String = ""
    private var height: Int = 0

    companion object {
        fun getInstance(url: String, height: Int) : CustomH5DialogFragment{
            return CustomH5DialogFragment().apply {
                arguments = bundleOf(
                    "param_url" to url,
                    "param_height" to height,
                )
            }
        }
    }

    override fun getBackgroundResId(): Int? = null

    /**
     * A height of 0 selects the default of 79% of the screen's long side; for example, 2400 px
     * gives 1896 px.
     */
    override fun getDialogHeight(): Int {
        if (height == 0) {
            return (0.79f * ViewUtils.getScreenLongSide()).toInt()
        } else {
            return height;
        }
    }

    override fun getTopMargin(): Int? {
        return 0
    }

    override fun initView() {
        viewBinding?.rootAlias?.apply {
            setBackgroundResource(R.drawable.clip_radius24_top)
            // Clipping to the background outline keeps the web content inside the rounded top
            // corners.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }
        url = arguments?.getString("param_url") ?: ""
        // Bundle.getInt returns 0 for a missing key, so a missing height also selects the default
        // in getDialogHeight.
        height = arguments?.getInt("param_height") ?: 0
        if (url.isEmpty()) {
            // Unlike dismiss, this does not throw when state has already been saved; the return
            // skips creating the web fragment.
            dismissAllowingStateLoss()
            return
        }
        val fragment = WebViewFragment.newInstance(url, false, false, false, false, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.webContainer, fragment)
            .commit()
    }

    override fun initData() {}

    override fun initListener() {}


    var dismissListener: DialogInterface.OnDismissListener?= null

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        dismissListener?.onDismiss(null)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

}
