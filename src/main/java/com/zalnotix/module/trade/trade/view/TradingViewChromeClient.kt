/*
 * Web chrome client that turns a module-script load error from the console into a blocking dialog
 * on the owning fragment. The dialog is built once and cached in fragment.loadingDialog4, and
 * fragment.fullScreen serves as the flag that keeps later errors out of this path.
 */
package com.zalnotix.module.trade.trade.view

import android.webkit.ConsoleMessage
import androidx.viewbinding.ViewBinding
import mvp.BaseView
import mvp.RxSchedulers
import com.zalnotix.easybridge.EasyBridgeWebChromeClient
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.trade.R
import app.util.DialogHelper

class TradingViewChromeClient(
    view: EasyBridgeWebView?,
    fragment: BaseTradingViewFragment<*, *, *>?
) : EasyBridgeWebChromeClient(view) {

    @JvmField
    val fragment: BaseTradingViewFragment<*, *, *>? = fragment

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Only the first "Failed to load module script" error is handled. Setting fullScreen
        // blocks later errors from re-entering.
        if (consoleMessage != null && !fragment!!.fullScreen && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR && consoleMessage.message().contains("Failed to load module script")) {
            fragment.fullScreen = true
            if (fragment.loadingDialog4 == null) {
                val activity = fragment.activity
                // Without an activity no dialog is built, so loadingDialog4 stays null and nothing
                // is shown. The button finishes the activity, and setCancelable(false) stops a
                // back press from dismissing the dialog.
                var dialog = if (activity == null) null else DialogHelper.createSingleButtonDialog(
                    activity,
                    "",
                    activity.getString(R.string.tradingview_load_error),
                    activity.getString(R.string.tradingview_commit),
                    { fragment.activity?.finish() }
                )
                if (dialog != null) {
                    dialog.setCancelable(false)
                }
                fragment.loadingDialog4 = dialog
            }
            val shownDialog = fragment.loadingDialog4
            if (shownDialog != null && !shownDialog.isShowing) {
                shownDialog.show()
            }
        }
        // The base handler still receives every message, including the error handled above.
        return super.onConsoleMessage(consoleMessage)
    }

}
