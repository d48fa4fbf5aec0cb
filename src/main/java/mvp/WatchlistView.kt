package mvp

import com.zalnotix.module.trade.search.model.WatchlistInfo

/**
 * The watchlist editing screen: shows the saved symbols and hears when a reordering was saved.
 */
interface WatchlistView : BaseView {
    fun showWatchlist(symbols: List<WatchlistInfo>?, init: Boolean)

    fun onSaveComplete()
}
