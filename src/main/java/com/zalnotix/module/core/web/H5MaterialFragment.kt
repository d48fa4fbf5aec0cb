/*
 * Shows a given URL in a centred dialog by loading it in a WebViewFragment inside flContainer.
 * getInstance stores the URL as an argument. setupContentView reads it back and dismisses at once
 * if it is empty. Otherwise it passes the URL through RequestHeaders.appendCommonParams before
 * creating the web fragment. onDismiss informs the optional dismissListener, with null as the
 * argument.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import app.appinfo.RequestHeaders

import com.zalnotix.module.base.ui.fragment.BaseDialogFragment
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogMaterialH5StyleBinding

class H5MaterialFragment : BaseDialogFragment() {
    var dismissListener: DialogInterface.OnDismissListener? = null
    private var url: String = ""
    companion object {
        fun getInstance(url: String): H5MaterialFragment {
            return H5MaterialFragment().apply {
                arguments = bundleOf(
                    "param_url" to url
                )
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun createContentLayout(inflater: LayoutInflater): ConstraintLayout {
        return DialogMaterialH5StyleBinding.inflate(inflater).root
    }

    override fun setupContentView(contentView: View) {
        url = arguments?.getString("param_url") ?: ""
        if (url.isEmpty()) {
            // Unlike dismiss, this does not throw when state has already been saved; the return
            // skips loading anything.
            dismissAllowingStateLoss()
            return
        }
        // Passes both the parsed Uri and the raw string, and the returned string replaces url
        // before it is loaded.
        url = RequestHeaders.appendCommonParams(Uri.parse(url), url)
        val fragment = WebViewFragment.newInstance(url, false, false, false, false, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AlertDialogStyle)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        dismissListener?.onDismiss(null)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
