/*
 * Handles item taps for two kinds of list fragment, chosen by the mode given at construction. Mode
 * 0 treats the host as a NewsFragment and opens the tapped news item in a web page. Any other mode
 * treats it as a GptResultListFragment and shows a result dialog for the tapped symbol. The cast
 * happens on each tap, so a mode that doesn't match the fragment throws a ClassCastException only
 * when an item is clicked.
 */
package com.zalnotix.module.information.news.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import analytics.EventTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.news.model.NewInfo
import app.dialog.TradeDialogs
import com.zalnotix.module.trade.gpt.GptResultListFragment
import app.config.NetworkConfig

class FragmentItemClickListener(val fragment: MvpVBFragment<*,*,*>, val mode: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(mode) {
            0 -> {
                val newsFragment: Fragment = fragment as NewsFragment
                // The tap goes ahead only when AppUtils.isFastClick returns false for this view
                // with a 500 ms window.
                if (!AppUtils.isFastClick(500L, view)) {
                    AnalyticsTracker.trackSimpleEvent("Home_News_Detail")
                    val info = adapter.data[position] as NewInfo
                    // Feature topics resolve their own route. Other items get a detail page on the
                    // configured channel, so id 42 ends in "index.html?id=42".
                    val url = if (info.isFeatureTopic()) {
                        PageRouteManager2.instance.resolveRouteUrl(info.route, "", null)
                    } else {
                        NetworkConfig.getInstance().channel + "/h5/assist/news2-detail/index.html?id=" + info.id
                    }
                    // The !! throws if the route resolver returned null.
                    val intent: Intent? = WebActivity.getIntent(newsFragment, url!!)
                    if (intent != null) {
                        newsFragment.startActivity(intent)
                    }
                }
            }
            else -> {
                val gptFragment = fragment as GptResultListFragment
                val pair = gptFragment.getSymbolInfoPair(position)
                // Positions without a symbol pair are ignored, so they log no event and open no
                // dialog.
                if (pair != null) {
                    val (symbol, symbolInfo) = pair
                    EventTracker.trackGptSumClick(symbol, gptFragment.tabCode, "content")
                    TradeDialogs.showGptResultDialog(gptFragment.activity, symbol, symbolInfo, true, true)
                }
            }
        }
    }
}
