/*
 * Shows notification text in a web view by wrapping it in a small HTML page instead of loading a
 * URL. The type and text arrive as fragment arguments and beforeWebViewInit copies them into
 * fields. initView then builds the page from those fields, so they must be filled before initView
 * runs. Layout direction, night mode and whether a type was supplied decide the inline styles.
 */
package com.zalnotix.module.core.web

import android.os.Bundle
import app.util.StringUtils
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import com.zalnotix.module.core.databinding.FrgNotifyWebviewBinding
import com.zalnotix.module.trade.trade.view.UiActionFunction
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class NotificationWebFragment : BaseWebFragment<FrgNotifyWebviewBinding>() {

    var notifyType: String? = null
    var notifyData: String? = null

    companion object {

        fun newInstance(type: String?, data: String?): NotificationWebFragment {
            val args = Bundle()
            args.putString("notify_type", type)
            args.putString("notify_data", data)
            val fragment = NotificationWebFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves notify_type unset, so notifyType is null and the text renders at 15px instead of
         * 17px.
         */
        fun newInstance(data: String?): NotificationWebFragment {
            val args = Bundle()
            args.putString("notify_data", data)
            val fragment = NotificationWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        val data = notifyData
        // Null, empty or whitespace-only text loads nothing, and the web view stays blank.
        if (!data.isNullOrEmpty() && data.isNotBlank()) {

            var extras = ""

            // In a right-to-left layout the text is always right-aligned; direction: rtl is added
            // only when the text contains Arabic, giving extras = "text-align: right;direction:
            // rtl;".
            if (getWebView()?.let { isRtlView(it) } == true) {

                if (StringUtils.containsArabic(data)) {
                    extras += "direction: rtl;"
                }

                extras = "text-align: right;" + extras
            }

            // The placeholders are filled after the template is built: first the text color from
            // night mode, then the notification text as the div's inner HTML, where pre-line keeps
            // its line breaks.
            val css = """<!DOCTYPE html><html><head><meta charset="UTF-8" /><meta http-equiv="X-UA-Compatible" content="IE=edge" /><meta name="viewport" content="width=device-width, initial-scale=1.0" /><title>Document</title></head><body style="background: transparent;margin:0;padding:0"><div style="font-size: ${if (notifyType == null) 15 else 17}px;white-space: pre-line;*TEXT_COLOR*;$extras">*CONTENT*</div></body></html>"""
                .replace("*TEXT_COLOR*", if (ThemeUtils.isNight()) "color:rgba(255,255,255,0.9)" else "color:rgba(0,0,0,1)")
                .replace("*CONTENT*", data)

            val startTime = System.currentTimeMillis()
            getWebView()?.let {
                // The JS hook receives the same arguments just before the WebView's own load call.
                JSHookAop.loadDataWithBaseURL(it, null, css, "text/html", "UTF-8", null)
                it.loadDataWithBaseURL(null, css, "text/html", "UTF-8", null)
            }
        }
    }

    override fun beforeWebViewInit() {
        arguments?.let {
            notifyType = it.getString("notify_type")
            notifyData = it.getString("notify_data")
        }
    }

    override fun registerHandlers() {
        super.registerHandlers()
        registerJsHandler("openNativePage", UiActionFunction(this, 2))
    }

    override fun getWebView(): EasyBridgeWebView? {
        // Null until the view binding exists, so each getWebView()?. call above does nothing
        // before then.
        return binding?.rootAlias
    }
}
