/*
 * Web view client for the chart page that opens tradingview.com links in a separate WebActivity
 * and logs a tracking event. Other URLs go to the base client.
 */
package com.zalnotix.module.trade.trade.view

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import mvp.BaseView
import mvp.RxSchedulers
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.EasyBridgeWebViewClient
import com.zalnotix.module.core.web.WebActivity
import analytics.EventTracker

class TradingViewWebClient(
    view: EasyBridgeWebView?,
    mFragment: BaseTradingViewFragment<*, *, *>?,
    mKeyword: String?,
) : EasyBridgeWebViewClient(view) {

    @JvmField
    val fragment: BaseTradingViewFragment<*, *, *>? = mFragment

    @JvmField
    val keyword: String? = mKeyword

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // 比较结果未被使用
        url.equals(keyword)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request == null)
            return false

        val url = request.url.toString()
        // The host check is a substring test, so any http URL whose text contains tradingview.com
        // is taken; startsWith("http") already covers https.
        if (!url.startsWith("http") && !url.startsWith("https") || !url.contains("tradingview.com"))
            return super.shouldOverrideUrlLoading(view, request)

        // With no fragment or activity, returning false lets the web view load the URL itself.
        val activity = fragment?.activity ?: return false
        WebActivity.startActivity(activity, url, true)
        EventTracker.trackActionEvent(48, "Tradingview", "TradingviewWebsite", null, null, null, null)
        return true
    }

}
