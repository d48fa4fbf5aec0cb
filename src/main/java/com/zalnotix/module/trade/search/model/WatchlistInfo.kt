/*
 * Pairs a watchlist symbol with a checked flag that starts false.
 */
package com.zalnotix.module.trade.search.model

class WatchlistInfo(var symbol: String, var isChecked: Boolean = false) {


}
