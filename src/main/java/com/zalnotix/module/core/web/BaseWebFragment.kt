/*
 * Sets up an EasyBridgeWebView supplied by a subclass for H5 pages and tears it down again.
 * initView runs beforeWebViewInit, applies the settings, makes the fragment the view's listener,
 * calls configureWebView, installs the chrome and view clients and finally registers JS handlers.
 * The default handler opens a native web page for a URL. The nested WebChromeHandler answers JS
 * alert, confirm and prompt with native dialogs and uses the alertShown, confirmShown and
 * promptShown flags so that only one dialog of each kind is open at a time. releaseWebView runs on
 * both view and fragment destruction.
 */
package com.zalnotix.module.core.web

import com.zalnotix.easybridge.ResultCallBack
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.zalnotix.easybridge.EasyBridgeWebChromeClient
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.EasyBridgeWebViewClient
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.R

import app.web.bridge.WebFragmentBridgeHandler
import app.action.TextInputWatcher
import app.util.DialogHelper
import app.util.ViewUtils
import dialog.LoadingDialog

/**
 * Web页面基类
 * 所有H5相关的Fragment都应该继承此类
 *
 * 提供统一的 H5 基础能力：
 * - WebView 初始化和配置
 * - WebChromeClient / WebViewClient 实现
 * - 统一的资源释放
 * - JS Handler 注册能力
 */
abstract class BaseWebFragment<VB : ViewBinding> : BaseVBFragment<VB>(), EasyBridgeWebView.Listener {

    /**
     * True while a JS alert dialog is open; WebChromeHandler ignores further alerts until the
     * dialog's OK callback resets it.
     */
    @JvmField
    var alertShown = false
    /**
     * True while a JS confirm dialog is open; either button callback of that dialog resets it.
     */
    @JvmField
    var confirmShown = false
    /**
     * True while the JS prompt dialog is open; the prompt dialog's dismiss listener resets it.
     */
    @JvmField
    var promptShown = false
    /**
     * Created by showLoadingDialog once a context is available, then reused on later calls.
     */
    protected var loadingDialog3: LoadingDialog? = null

    /**
     * 获取 WebView 实例
     */
    abstract fun getWebView(): EasyBridgeWebView?

    /**
     * 初始化 WebView
     */
    override fun initView() {
        // Runs before getWebView is used, so subclasses can prepare anything the view depends on.
        beforeWebViewInit()
        getWebView()?.let { webView ->
            try {
                // This is a static call, so it turns debugging off for every WebView in the
                // process, not only this one.
                WebView.setWebContentsDebuggingEnabled(false)
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.settings.apply {
                    setSupportZoom(true)
                    // A textZoom of 100 keeps page text at its CSS size whatever the system font
                    // scale is.
                    textZoom = 100
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    // Appends to the existing user agent instead of replacing it; for example, a
                    // default agent "X" becomes "X Zalnotix".
                    userAgentString = "$userAgentString Zalnotix"
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                }
                // Registers this fragment as the view's Listener, which receives the onPageStarted
                // and onPageFinished overrides defined below.
                webView.setListener(this)
                configureWebView(webView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            webView.webChromeClient = createWebChromeClient()
            webView.webViewClient = createWebViewClient()
        }
        // Also runs when getWebView returned null; registerJsHandler then returns without
        // registering anything.
        registerHandlers()
    }

    override fun initData() {
        // 由各子类实现
    }

    override fun initListener() {
        // 由各子类实现
    }

    /**
     * Web初始化前，由子类实现
     */

    open fun beforeWebViewInit() {
    }

    /**
     * 配置 WebView 的具体细节，子类实现
     */
    open fun configureWebView(webView: EasyBridgeWebView) {
    }

    /**
     * Hook called from onPageFinished with the finished URL; it does nothing by default.
     */
    open fun onPageLoaded(url: String?) {
    }

    /**
     * 创建 WebChromeClient，子类可覆写
     */
    open fun createWebChromeClient(): EasyBridgeWebChromeClient {
        return WebChromeHandler(this, getWebView())
    }

    /**
     * 创建 WebViewClient，子类可覆写
     */
    open fun createWebViewClient(): EasyBridgeWebViewClient {
        return WebViewClientHandler(this, getWebView())
    }

    /**
     * 注册 JS Handlers，由各子类实现
     */
    open fun registerHandlers() {
        // 默认注册 openH5Detail，子类可覆写添加更多 handler
        registerJsHandler(this, "openH5Detail") { url: String, _: ResultCallBack ->
            // The callback is never invoked, and nothing opens when context is null.
            context?.let { WebRouteUtil.openNativeWebPage(it, url) }
        }

    }

    /**
     * 显示 Loading 对话框
     */
    fun showLoadingDialog() {
        // With no context attached, no dialog is created and the call does nothing; a later call
        // tries again.
        if (loadingDialog3 == null) {
            val ctx = context
            if (ctx != null) {
                loadingDialog3 = LoadingDialog(ctx)
            }
        }
        // Skips show() when the dialog is already visible, so repeated calls do not stack dialogs.
        loadingDialog3?.takeIf { !it.isShowing }?.show()
    }

    /**
     * onDestroyView comes before onDestroy in the fragment lifecycle, so releaseWebView usually
     * runs twice; any exception from the second teardown is caught inside releaseWebView.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    /**
     * Being final, this cannot be overridden in a way that skips the WebView teardown when the
     * view is destroyed.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        releaseWebView()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        // 默认不做任何操作，子类可覆写
    }

    /**
     * Passes the URL on to onPageLoaded, the hook that subclasses override.
     */
    override fun onPageFinished(url: String?) {
        onPageLoaded(url)
    }

    /**
     * Stops loading and switches to about:blank with JavaScript off before destroy, so the current
     * page is unloaded before the view is freed; exceptions are printed, not rethrown.
     */
    fun releaseWebView() {
        try {
            getWebView()?.apply {
                stopLoading()
                apply {
                    loadUrl("about:blank")
                    settings.javaScriptEnabled = false
                }
                clearHistory()
                freeMemory()
                clearView()
                removeAllViews()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 默认的 WebChromeClient 实现，处理 Alert/Confirm/Prompt 等
     */
    open class WebChromeHandler(private val host: BaseWebFragment<*>, view: EasyBridgeWebView?) : EasyBridgeWebChromeClient(view) {
        /**
         * Returns true even when no dialog is shown. When a dialog is shown, the JsResult is
         * answered in the cancel or confirm button callback.
         */
        final override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !host.confirmShown) {
                DialogHelper.showConfirmDialog(fragmentActivity, message, host.getString(R.string.all_cancel), host.getString(R.string.all_confirm), {
                    result?.cancel()
                    host.confirmShown = false
                }, {
                    result?.confirm()
                    host.confirmShown = false
                })
                // Set after the dialog is shown; both button callbacks reset it.
                host.confirmShown = true
            }
            return true
        }

        /**
         * Same pattern as onJsConfirm with a single OK button, whose callback confirms the result
         * and resets alertShown.
         */
        final override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !host.alertShown) {
                DialogHelper.showMessageDialog(fragmentActivity, message, host.getString(R.string.verify_ok_btn)) {
                    result?.confirm()
                    host.alertShown = false
                }

                host.alertShown = true
            }
            return true
        }

        /**
         * Builds its own input dialog instead of using DialogHelper. The entered text goes back
         * through result.confirm(content), while the cancel button or any other dismissal calls
         * result.cancel().
         */
        final override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !host.promptShown) {
                val cancel = host.getString(R.string.all_cancel)
                val confirm = host.getString(R.string.all_confirm)
                // Records that a button has already answered the result, so the dismiss listener
                // does not cancel it again after a confirm.
                var answered = false
                val dismissListener = DialogInterface.OnDismissListener {
                    if (!answered) {
                        result?.cancel()
                    }
                    host.promptShown = false
                }
                fragmentActivity?.let { activity ->
                    if (fragmentActivity != null && result != null) {
                        val dialog = Dialog(activity, R.style.AlertDialogStyle)
                        val contentView = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_buttons_center_input, null, false)
                        // Once the content is set, the window is centred at 4/5 of the screen's
                        // short side with wrapped height; for example, a short side of 1080 px
                        // gives an 864 px width.
                        dialog.setContentView(contentView)

                        // 窗口对齐
                        dialog.window?.let { window ->
                            DialogHelper.applyWindowLayout(
                                window,
                                Gravity.CENTER,
                                dialog,
                                ViewUtils.getScreenShortSide() * 4 / 5,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }

                        val etInput = contentView.findViewById<EditText>(R.id.etInput)
                        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
                        val tvCommit = contentView.findViewById<TextView>(R.id.tvCommit)

                        // An empty or null message falls back to the default hint string.
                        if (!TextUtils.isEmpty(message)) {
                            etInput.hint = message
                        } else {
                            etInput.hint = activity.getString(R.string.h5_prompt_input_hint)
                        }

                        if (!TextUtils.isEmpty(defaultValue)) {
                            etInput.setText(defaultValue)
                            // Puts the cursor after the prefilled default value; the !! holds
                            // because isEmpty returned false, so the value is not null.
                            etInput.setSelection(defaultValue!!.length)
                        }

                        tvCancel.text = cancel
                        tvCommit.text = confirm

                        // 动态监听
                        etInput.addTextChangedListener(TextInputWatcher(tvCommit, activity))

                        // answered is set before dismiss, so the dismiss listener sees it and does
                        // not call cancel a second time.
                        tvCancel.setOnClickListener {
                            answered = true
                            result.cancel()
                            dialog.dismiss()
                        }
                        tvCommit.setOnClickListener {
                            val content = etInput.text.toString()
                            answered = true
                            result.confirm(content)
                            dialog.dismiss()
                        }

                        // Any dismissal, not only the two buttons, clears promptShown. A dismissal
                        // without a button cancels the prompt.
                        dialog.setOnDismissListener(dismissListener)
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }


                // Set after the dialog is shown; the dismiss listener resets it.
                host.promptShown = true
            }
            return true
        }

        /**
         * Progress is passed on only while the activity is attached and not finishing.
         */
        override fun onProgressChanged(view: WebView?, progress: Int) {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing) {
                super.onProgressChanged(view, progress)
            }
        }

        final override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.message()
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * 默认的 WebViewClient 实现
     */
    open class WebViewClientHandler(private val host: BaseWebFragment<*>, view: EasyBridgeWebView?) : EasyBridgeWebViewClient(view) {
        /**
         * Page-start events reach the bridge client only while the host activity is attached and
         * not finishing; otherwise they are dropped.
         */
        final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing) {
                super.onPageStarted(view, url, favicon)
            }
        }

        /**
         * Same guard as onPageStarted: page-finish events are dropped once the activity is gone or
         * finishing.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            val fragmentActivity = host.activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing) {
                super.onPageFinished(view, url)
            }
        }
    }


    /**
     * Shortcut for the companion registerJsHandler with this fragment as host.
     */
    fun registerJsHandler(s: String, handler: Function2<*, *, *>) = registerJsHandler(this, s, handler)

    companion object {
        fun registerJsHandler(videoIdentFragment: BaseWebFragment<*>, s: String, handler: Function2<*, *, *>) {
            // Without a WebView the handler is not registered and nothing signals it, so this call
            // only works once getWebView can return the view, as it can in initView.
            val webView = videoIdentFragment.getWebView() ?: return
            webView.registerHandler(
                WebFragmentBridgeHandler(
                    s,
                    webView,
                    handler,
                )
            )
        }

    }

}
