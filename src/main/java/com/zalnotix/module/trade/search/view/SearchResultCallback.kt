/*
 * Handles a request's outcome for a SearchResultAdapter: success opens the share-favourite tip on
 * adapter.activity, and server errors, network errors and login timeouts toast msg.
 */
package com.zalnotix.module.trade.search.view

import app.util.ToastUtils
import com.zalnotix.module.core.utils.DialogHelper
import network.RequestCallback

class SearchResultCallback(val adapter: SearchResultAdapter) : RequestCallback(){

    override fun success(data:Any?) {
        // Throws ClassCastException if data is neither null nor a String.
        val result = data as String?
        DialogHelper.showShareFavouriteTip(adapter.activity)
    }

    override fun fail(code: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun netError(msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * Only prints the stack trace, so the user sees nothing.
     */
    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
        e.printStackTrace()
    }

    override fun onLoginTimeOut(code: Int, msg: String?) {
        ToastUtils.show(msg)
    }
}
