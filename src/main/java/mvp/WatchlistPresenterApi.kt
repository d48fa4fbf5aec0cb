package mvp

/**
 * Watchlist editing: loads the saved symbols and saves a new order or selection.
 */
abstract class WatchlistPresenterApi : RxSchedulers<WatchlistView>() {
    abstract fun loadData()

    abstract fun replaceFavourites(list: List<String>)
}
