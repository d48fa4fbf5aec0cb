/*
 * Loads one URL from its arguments into a bridge-enabled web view and shows a loading dialog until
 * the page finishes. An empty URL finishes the host activity instead of loading anything.
 */
package com.zalnotix.module.core.web

import android.graphics.Bitmap
import android.os.Bundle
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.core.databinding.FrgWebviewSimpleBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.web.bridge.WebCallbackFunction

class SimpleWebFragment : BaseWebFragment<FrgWebviewSimpleBinding>() {

    companion object {
        fun newInstance(url: String?): SimpleWebFragment {
            val fragment = SimpleWebFragment()
            val args = Bundle()
            args.putString("URL", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getWebView(): EasyBridgeWebView? {
        return binding?.webView
    }

    override fun registerHandlers() {
        super.registerHandlers()
        // Adds a syncData JavaScript handler to the base handlers.
        registerJsHandler("syncData", WebCallbackFunction(0))
    }

    override fun initData() {
        var url = ""

        arguments?.run {
            url = getString("URL") ?: ""
        }

        if (url.isEmpty()) {
            activity?.finish()
            return
        }

        getWebView()?.let {
            // The JS hook receives the URL just before the WebView's own load call.
            JSHookAop.loadUrl(it, url)
            it.loadUrl(url)
        }
        showLoadingDialog()
    }

    /**
     * Page start does nothing here.
     */
    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(url: String?) {
        // The dialog is dismissed only if it is still showing, so a second finish callback does
        // nothing.
        loadingDialog3?.takeIf { it.isShowing }?.dismiss()
    }
}
