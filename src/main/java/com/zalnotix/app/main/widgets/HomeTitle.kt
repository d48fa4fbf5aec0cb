/*
 * A title bar view that inflates its own layout, opens the online chat page from the support icon,
 * and shows a support unread badge and a country-dependent logo set by callers.
 */
package com.zalnotix.app.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.action.WebUrls
import app.channel.CountryConfigManager
import app.util.AppUtils
import com.zalnotix.app.databinding.WidgetHomeTitleBinding
import com.zalnotix.mobile.R
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import kotlin.math.min

class HomeTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mBinding: WidgetHomeTitleBinding? = null

    /**
     * initView must run first: the listener is attached through mBinding, and with it still null
     * the safe calls would silently register nothing.
     */
    init {
        initView(context)
        initData()
        initListener()
    }

    private fun initData() {

    }


    private fun initListener() {
        this.mBinding?.ivTalk?.setOnClickListener { view ->
            if (AppUtils.isDoubleClick(view)) {
                AnalyticsTracker.trackEvent("Home_CSBtn")
                WebActivity.startActivity(context, WebUrls.getOnlineChatUrl(), false)
                // Opening the chat hides the badge until setCsUnreadNum is called again.
                mBinding?.tvCsNum?.visibility = GONE
            }
        }
    }

    private fun initView(context: Context) {
        mBinding = WidgetHomeTitleBinding.bind(View.inflate(context, R.layout.widget_home_title, this))
    }

    fun setCsUnreadNum(num: Int) {
        mBinding?.tvCsNum?.visibility = if (num <= 0) GONE else VISIBLE
        // The count is capped for display: 150 shows 99, and zero or a negative count hides the
        // badge.
        mBinding?.tvCsNum?.text = (min(num, 99)).toString()
    }

    fun setHomeTitleLogo() {
        mBinding?.ivHomeLogo?.setImageResource(if (CountryConfigManager.getInstance().toggleInfo.isAfaSponsor) R.drawable.ic_zalnotix_logo_afa else R.drawable.ic_zalnotix_logo)
    }
}
