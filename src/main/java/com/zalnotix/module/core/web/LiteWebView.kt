/*
 * A WebView subclass that, from either constructor, configures its settings, installs its own web
 * and chrome clients and registers two JavaScript bridge handlers that open URLs natively. Only
 * the settings are inside the try, so if a setting throws, the error is logged and the clients and
 * handlers are still installed. The inner clients pass page start, page finish and progress events
 * on to the bridge base classes only while the view is attached to a window.
 */
package com.zalnotix.module.core.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebSettings
import android.webkit.WebView
import app.web.bridge.WebDataBridgeHandler
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.easybridge.EasyBridgeWebChromeClient
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.EasyBridgeWebViewClient
import com.zalnotix.easybridge.ResultCallBack

class LiteWebView : EasyBridgeWebView {
    constructor(context: Context) : super(context){
        setupWebView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setupWebView()
    }
    fun setupWebView() {
        try {
            WebView.setWebContentsDebuggingEnabled(false)
            setBackgroundColor(Color.TRANSPARENT)
            val websetting = getSettings()
            websetting.javaScriptEnabled = true
            websetting.setSupportZoom(true)
            // Pins text zoom at 100 percent, while setSupportZoom above still allows zoom
            // gestures.
            websetting.textZoom = 100
            websetting.useWideViewPort = true
            websetting.loadWithOverviewMode = true
            // Appends to the engine's existing user agent rather than replacing it, so the default
            // string stays as the prefix.
            websetting.userAgentString = websetting.userAgentString + " Zalnotix"
            websetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setWebChromeClient(easyBridgeWebChromeClient)
        setWebViewClient(easyBridgeWebViewClient)

        // JavaScript calling openH5Detail passes a URL that is opened as a native web page; the
        // result callback is ignored.
        registerHandler(WebDataBridgeHandler("openH5Detail", this) { url: String, _: ResultCallBack ->
            if (context != null) {
                WebRouteUtil.openNativeWebPage(context, url)
            }
        })

        // openNativePage routes the URL through the page router, tagging the source as web and
        // passing the URL currently loaded in this view alongside it.
        registerHandler(WebDataBridgeHandler("openNativePage", this) { url: String, _: ResultCallBack ->
            if (context != null) {
                PageRouteManager2.instance.navigateWithSource(context, url, "web", getUrl())
            }
        })
    }

    /**
     * Each read builds a new client bound to this view, so every call to setupWebView installs
     * fresh instances.
     */
    private val easyBridgeWebViewClient: LiteWebViewClient
        get() = LiteWebViewClient(this)

    private val easyBridgeWebChromeClient: LiteWebChromeClient
        get() = LiteWebChromeClient(this)

    inner class LiteWebViewClient constructor(view: LiteWebView) : EasyBridgeWebViewClient(view) {

        override fun onPageFinished(view: WebView?, url: String?) {
            // When the view is detached, super is not called, so the bridge base client does no
            // page-start or page-finish handling.
            if (!isAttachedToWindow()) {
                return
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (!isAttachedToWindow()) {
                return
            }
            super.onPageStarted(view, url, favicon)

        }

    }

    inner class LiteWebChromeClient constructor(view: LiteWebView) : EasyBridgeWebChromeClient(view) {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.message()

            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, progress: Int) {
            // Same attachment guard as the page callbacks: progress updates that reach a detached
            // view are dropped.
            if (!isAttachedToWindow()) {
                return
            }
            super.onProgressChanged(view, progress)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
