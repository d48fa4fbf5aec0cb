package com.zalnotix.module.trade.search.view

import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.widgets.TitleView2
import contract.DataLoadable

internal class WatchlistLoadListener(private val activity: WatchlistActivity) : TitleView2.OnRightTextClickListener, LoadingLayout.OnRetryListener {
    override fun onRightTextClick() {
        activity.saveWatchlist()
    }

    override fun onRetry() {
        val binding = activity.binding
        binding?.loadingLayout?.setStatus(4)
        // The holder must be non-null. A null presenter skips the reload, but a presenter that
        // isn't DataLoadable makes the cast throw.
        val presenter = activity.presenterHolder!!.get() as DataLoadable?
        presenter?.loadData()
    }
}
