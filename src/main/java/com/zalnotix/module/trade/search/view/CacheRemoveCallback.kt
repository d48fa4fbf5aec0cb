/*
 * Handles the reply to a request about one watchlist key; every error path shows its message as a
 * toast except onFailure, which only prints the stack trace.
 */
package com.zalnotix.module.trade.search.view

import app.util.ToastUtils
import network.RequestCallback
import app.media.WatchlistManager

class CacheRemoveCallback(private val key: String) : RequestCallback<String>() {
    override fun success(o: String?) {
        val manager = WatchlistManager.getInstance()
        // The response body is ignored: success removes only the key given at construction, then
        // save() persists the change.
        manager.items.remove(key)
        manager.save()
    }

    override fun fail(code: Int, message: String) {
        ToastUtils.show(message)
    }

    override fun netError(message: String) {
        ToastUtils.show(message)
    }

    override fun onLoginTimeOut(code: Int, message: String) {
        ToastUtils.show(message)
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        e.printStackTrace()
    }

}
