/*
 * Supplies the stream for a NetworkRequest<String> by calling TradeApi.fetchSymbolInfo with
 * keyword and true, and its result goes to a SearchResultCallback, which shows the share tip on
 * success.
 */
package com.zalnotix.module.trade.search.view

import bh.m_2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.utils.TradeApi
import network.NetworkRequest

class SymbolInfoRequest (val keyword:String,callback: SearchResultCallback):NetworkRequest<String>(callback){

    /**
     * The observable is only returned here, and the fetch runs once something subscribes to it.
     */
    override fun getRemoteObservable(): m_2<BaseInfo<String>> {
        // Callbacks run on the io.reactivex.android.schedulers.AndroidSchedulers.mainThread() scheduler, not on io.reactivex.schedulers.Schedulers.io() where the fetch runs.
        return TradeApi.fetchSymbolInfo(keyword,true).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
