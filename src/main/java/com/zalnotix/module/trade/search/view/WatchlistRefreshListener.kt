/*
 * Confirming the dialog saves the watchlist, then calls loadResume 500 ms later through a Handler
 * on the calling thread's looper.
 */
package com.zalnotix.module.trade.search.view

import android.os.Handler
import app.util.DialogUtils
import com.zalnotix.module.trade.search.callback.DragCallback

class WatchlistRefreshListener(val activity: WatchlistActivity) : DialogUtils.Callback, DragCallback.WatchlistDragListener {
    override fun onConfirm() {
        activity.saveWatchlist()
        Handler().postDelayed({ activity.loadResume() }, 500)
    }
}
