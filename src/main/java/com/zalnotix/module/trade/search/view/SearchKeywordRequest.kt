/*
 * Builds the stream for a NetworkRequest<String>: a MarketApi from ServiceFactory.INSTANCE sends
 * removeWatchLists, and the String result reaches the given CacheRemoveCallback.
 */
package com.zalnotix.module.trade.search.view

import app.api.MarketApi
import bh.m_2
import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory
import network.NetworkRequest

/**
 * 移除自选列表请求
 */
class SearchKeywordRequest(val keyword:String, callback: CacheRemoveCallback):NetworkRequest<String>(callback) {

    /**
     * subscribeOn(io) keeps the request itself off the calling thread, while observeOn only
     * changes where results are delivered.
     */
    override fun getRemoteObservable(): m_2<BaseInfo<String>> {
        // keyword is sent as the argument of removeWatchLists. Callbacks arrive on io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        return ServiceFactory.INSTANCE.create(MarketApi::class.java).removeWatchLists(keyword)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
