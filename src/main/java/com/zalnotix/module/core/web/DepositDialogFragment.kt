/*
 * Shows a quick-payment H5 page in a dialog. setupContentView takes the channel base from
 * NetworkConfig, appends "/h5/quick-payment", adds a query built from the locale, theme, app
 * identifier, system, app version and current time, and loads the result in a WebViewFragment
 * placed in flContainer. The dialog uses its own style and a height of 79% of the screen's long
 * side. On dismissal it notifies an optional dismissListener, with null as the argument.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.action.WebUrls
import app.appinfo.RequestHeaders
import app.config.NetworkConfig
import app.util.ViewUtils

import com.zalnotix.module.base.ui.fragment.BaseDialogFragment
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogDepositDialogBinding

class DepositDialogFragment : BaseDialogFragment() {
    companion object {
        fun getInstance(): DepositDialogFragment {
            return DepositDialogFragment()
        }
    }

    override fun createContentLayout(inflater: LayoutInflater): ConstraintLayout {
        return DialogDepositDialogBinding.inflate(inflater).root
    }

    override fun getDialogHeight(): Int {
        // For example, a long side of 2400 px gives 1896 px.
        return (0.79f * ViewUtils.getScreenLongSide()).toInt()
    }

    override fun setupContentView(contentView: View) {
        val baseUrl = NetworkConfig.getInstance().channel + "/h5/quick-payment"
        val locale = RequestHeaders.resolveHeader("locale")
        // Falls back to en-US when no locale header resolves.
        val lang = locale ?: "en-US"
        val isDark = ThemeUtils.isNight()
        // The theme parameter follows the app's night mode at the moment the dialog opens.
        val themeName = if (isDark) "dark" else "light"
        val appIdentifier = RequestHeaders.getHeader("appIdentifier")
        val system = RequestHeaders.getHeader("system")
        val appVersion = RequestHeaders.getHeader("appVersion")
        // The current time in milliseconds is sent as t, so each opening produces a different URL.
        val timestamp = System.currentTimeMillis()

        // Values are appended as they are, in a fixed order, giving for example
        // locale=en-US&theme=dark&appIdentifier=…&system=…&appVersion=…&t=1700000000000.
        val query = buildString {
            append("locale=").append(lang)
            append("&theme=").append(themeName)
            append("&appIdentifier=").append(appIdentifier)
            append("&system=").append(system)
            append("&appVersion=").append(appVersion)
            append("&t=").append(timestamp)
        }

        val loadUrl = WebUrls.appendQuery(baseUrl, query)
        val fragment = WebViewFragment.newInstance(loadUrl, false, false, false, false, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TradeWithInputOperationDialog)
    }

    var dismissListener: DialogInterface.OnDismissListener ?= null

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Listeners receive null instead of the dialog interface.
        dismissListener?.onDismiss(null)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
