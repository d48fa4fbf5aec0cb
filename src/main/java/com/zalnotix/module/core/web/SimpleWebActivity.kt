/*
 * Full-screen host for a SimpleWebFragment that loads a URL from the launching intent, with an
 * optional title bar. initData reads the extras and rewrites a valid URL: host mapping, test-mode
 * token routing, common parameters, an https upgrade and a timestamp suffix. It hands the
 * rewritten URL to the fragment, or the raw URL when the URL is not valid. start() builds the
 * intent with the matching extra keys.
 */
package com.zalnotix.module.core.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import app.action.WebUrls
import app.appinfo.RequestHeaders
import app.config.NetworkConfig
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WebActivitySimpleBinding

class SimpleWebActivity : BaseVBActivity<WebActivitySimpleBinding>() {
    var webFragment: SimpleWebFragment? = null
    var showTitle = false

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        val backgroundColor = R.color.ct_bg_page
        return Triple(backgroundColor, backgroundColor, !showTitle)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onClick(v: View) {}

    override fun initData() {
        var url = ""
        intent?.run {
            url = getStringExtra("URL") ?: ""
            showTitle = getBooleanExtra("SHOW_TITLE", false)
        }

        if (url.isEmpty()) {
            finish()
        }

        // Null for empty or invalid URLs, in which case the fragment receives the URL unchanged.
        val allowUrlCache: String? = if (url.isEmpty() || !URLUtil.isValidUrl(url)) {
            null
        } else {
            val legalUrl = WebUrls.replaceHost(url)
            val originalUri: Uri = legalUrl.toUri()
            val fullHanaToken: String? = NetworkConfig.getInstance().accessToken
            var appendTokenUrl: String? = legalUrl
            // In test mode with a token present, the URL's scheme and authority are swapped for
            // those parsed from the token string; every occurrence of each text is replaced, not
            // only the first.
            if (BaseApplication.instance.isTestMode && !fullHanaToken.isNullOrEmpty()) {
                val newUri: Uri = fullHanaToken.toUri()
                val schemeReplaced = originalUri.scheme?.let {
                    legalUrl.replace(it, newUri.scheme ?: "", false)
                }
                appendTokenUrl = originalUri.authority?.let {
                    schemeReplaced!!.replace(it, newUri.authority ?: "", false)
                }
            }

            var dealParamUrl: String = RequestHeaders.appendCommonParams(originalUri, appendTokenUrl!!)
            if (!dealParamUrl.contains("http://192.168")) {
                dealParamUrl = dealParamUrl.replace("http:", "https:")
            }
            // A millisecond timestamp is appended, and this is the block's value: a URL ending in
            // .html gets ?<millis>, one that contains html elsewhere gets &<millis>, and any other
            // URL gets & if it already has ? and ? if it does not.
            if (dealParamUrl.contains("html")) {
                if (dealParamUrl.endsWith(".html")) dealParamUrl + "?" + System.currentTimeMillis() else dealParamUrl + "&" + System.currentTimeMillis()
            } else if (dealParamUrl.contains("?")) {
                dealParamUrl + "&" + System.currentTimeMillis()
            } else {
                dealParamUrl + "?" + System.currentTimeMillis()
            }
        }

        setImmersiveUI()

        // Title bar visibility follows the SHOW_TITLE extra, which also sets the last value
        // returned by getImmersiveParam.
        binding?.titleView?.visibility = if (showTitle) View.VISIBLE else View.GONE
        webFragment = SimpleWebFragment.newInstance(url = allowUrlCache ?: url)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.webViewLty, webFragment!!)
            commit()
        }


    }

    companion object {
        fun start(context: Context, url: String?, showTitle: Boolean = false) {
            val intent = Intent(context, SimpleWebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("SHOW_TITLE", showTitle)
            context.startActivity(intent)
        }
    }
}
