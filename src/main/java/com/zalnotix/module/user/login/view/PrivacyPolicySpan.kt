/*
 * A clickable text span that opens the privacy policy PDF in the in-app web page. On each click it
 * logs the tap with two tracking helpers, builds the PDF URL from the API host, the current
 * language and a region, then launches WebActivity.
 */
package com.zalnotix.module.user.login.view

import app.channel.CountryConfigManager
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ft.sdk.FTAutoTrack
import app.util.LanguageUtils
import com.zalnotix.module.core.utils.WebUrls
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.locale.Language
import app.config.NetworkConfig
class PrivacyPolicySpan(private val activity: SelectOpenLiveActivity) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(textView: View) {
        FTAutoTrack.trackViewOnClick(PrivacyPolicySpan::class.java, textView)
        val language = Language.fromTypeName(LanguageUtils.getLanguageIndex(activity)).type
        // EU builds always use the fixed "CySEC" region; all other builds take the region from the
        // user provider.
        val channel = if (CountryConfigManager.getInstance().isEuApp()) "CySEC"
                      else WebUrls.userProvider.getPolicyRegion()
        val url = NetworkConfig.getInstance().apiHost + "Zalnotix_PrivacyPolicy-" + language + "-" + channel + ".pdf"
        // 个人信息保护政策
        WebActivity.startActivity(activity, url + "?t=" + System.currentTimeMillis())
        SensorsDataAutoTrackHelper.trackViewOnClick(textView)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the rest of the inherited link style but drops the underline.
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.color_B1)
    }
}
