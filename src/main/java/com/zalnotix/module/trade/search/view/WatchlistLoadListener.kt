/*
 * Sends the watchlist title bar's right-text click to saving the list, and the loading layout's
 * retry to a reload.
 */
package com.zalnotix.module.trade.search.view

import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.widgets.TitleView2

internal class WatchlistLoadListener(private val activity: WatchlistActivity) : TitleView2.OnRightTextClickListener, LoadingLayout.OnRetryListener {
    override fun onRightTextClick() {
        activity.saveWatchlist()
    }

    override fun onRetry() {
        val binding = activity.binding
        // The loading state is shown first; a null binding skips only this step, not the reload.
        binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
        // A null presenter skips the reload.
        val presenter = activity.presenterHelper.get()
        presenter?.loadData()
    }
}
