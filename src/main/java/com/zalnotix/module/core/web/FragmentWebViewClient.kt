/*
 * Decides how a WebFragment's WebView handles navigation before handing each case to the base
 * handler. The String overload of shouldOverrideUrlLoading can open some URLs in a new
 * WebActivity, and on deposit-channel pages it calls page script when a URL leaves the configured
 * domain. The request overload only applies the MainActivity http(s) rule. onPageFinished hides
 * the progress bar, sets the title's secure flag from URL keywords and runs the matching
 * deposit-channel script. Each method skips its own rules when the fragment has no activity, and
 * onPageFinished also skips them while the activity is finishing.
 */
package com.zalnotix.module.core.web

import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.action.WebUrls
import app.config.NetworkConfig
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.core.databinding.FrgWebviewBinding

class FragmentWebViewClient(val fragment: WebFragment, easyBridgeWebView: EasyBridgeWebView?):
    BaseWebFragment.WebViewClientHandler(fragment, easyBridgeWebView)  {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val activity: FragmentActivity? = fragment.activity
        if (activity != null) {
            if (url == null) {
                // Returning true for a null URL consumes the navigation, so nothing loads and the
                // base handler is never asked.
                return true
            }

            // A document URL that does not contain this fragment's initialUrl opens in a new
            // WebActivity, but only when this fragment is already hosted by a WebActivity.
            // Returning true stops this WebView from loading it as well.
            if (WebUrls.isDocumentUrl(url) && !url.contains(fragment.initialUrl) && fragment.activity is WebActivity) {
                WebActivity.startActivity(activity, url)
                return true
            }

            // 在 MainActivity 中打开的 http(s) 链接交给 WebActivity 处理
            if (activity::class.java.simpleName == "MainActivity" && (url.startsWith("http://") || url.startsWith("https://"))) {
                if (!url.endsWith("index.html")) {
                    WebActivity.startActivity(activity, url)
                    return true
                }
            }

            // No early return here: the page is notified through thirdPartyBefore, and the base
            // handler still decides about the load.
            if (fragment.depositChannelPage && !url.contains(NetworkConfig.getInstance().domain)) {
                fragment.evaluateJs("javascript:thirdPartyBefore()")
            }
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Only the MainActivity rule runs here. The document-URL and deposit-channel checks live in
     * the String overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // 在 MainActivity 中打开的 http(s) 链接交给 WebActivity 处理
        fragment.activity?.let { activity ->
            if (activity::class.java.simpleName == "MainActivity" && (url?.startsWith("http://") == true || url?.startsWith("https://") == true)) {
                // This is reached only after the http(s) check, so url is non-null at this point
                // and a null endsWith result cannot occur.
                if (url?.endsWith("index.html") == false) {
                    WebActivity.startActivity(activity, url)
                    return true
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            // A null url makes contains return null, and null == false is false, so
            // thirdPartyComplete is not called for it.
            if (fragment.depositChannelPage && url?.contains(NetworkConfig.getInstance().domain) == false) {
                fragment.evaluateJs("javascript:thirdPartyComplete()")
            }
            fragment.binding.progressBar.visibility = View.GONE

            val tvTop = fragment.titleView
            // The secure flag is updated only for URLs accepted by both Patterns.WEB_URL and
            // URLUtil.isValidUrl. Any other URL leaves the previous title state unchanged.
            if (tvTop != null && url != null && Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url)) {
                // This is a plain substring match, so a path such as "/withdraw-history" also
                // counts as a secure page.
                val isSecurePage = url.contains("deposit") || url.contains("withdraw") || url.contains("telegraphic-transfer")
                tvTop.setTvSecureTitleName(isSecurePage)
            }
            view?.setLayerType(View.LAYER_TYPE_NONE, null)
            super.onPageFinished(view, url)
        }
    }


}
