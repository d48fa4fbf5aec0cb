/*
 * Loads the logged-in user's favourite instruments and syncs trade data for given symbols, storing
 * most results in the shared TradeDataManager. Every request runs on Dispatchers.IO and comes back
 * as a BaseInfo that callers check for success. Status, instrument and quotation results are
 * stored in the manager on success, while trend data is only returned. Favourites are read from
 * the local watchlist first, and the server is asked only when that list is empty.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.core.model.TrendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locator.ServiceLocator2
import app.util.StringUtils
import app.camera.upload.FavouriteWatchlist

class TradeDataSyncer {
    /**
     * A non-empty local list is returned as is, so this method does not refresh cached favourites
     * from the server.
     */
    suspend fun loadUserInstruments() : BaseInfo<Any> {
        val result = BaseInfo<Any>()

        val provider = ServiceLocator2.getInstance().userProvider
        // A null provider counts as logged out, because the safe call yields null, which is not
        // equal to true.
        if (provider?.isLoggedIn() == true) {
            val localList = FavouriteWatchlist.getInstance().loadFavourites()
            if (localList.isNullOrEmpty()) {
                val serviceResult = withContext(Dispatchers.IO) {
                    getFavoriteResultCoroutine()
                }

                // Success is reported even when the server list is null or empty, so callers may
                // get success with no symbols.
                if (serviceResult.isSuccessful) {
                    result.isSuccessful = true

                    val serviceSymbolList = serviceResult.value
                    // Only a non-empty server list replaces the local favourites
                    if (!serviceSymbolList.isNullOrEmpty()) {
                        FavouriteWatchlist.getInstance().setFavourites(serviceSymbolList)
                    }
                    result.value = serviceSymbolList
                } else {
                    // The service's error code and message are copied so the caller sees the
                    // server's reason.
                    result.isSuccessful = false
                    result.errCode = serviceResult.errCode
                    result.message = serviceResult.message
                }
            } else {
                result.isSuccessful = true
                result.value = localList
            }
        } else {
            // No request is made when logged out, and errCode is not set here.
            result.isSuccessful = false
            result.message = "should login first"
        }

        return result
    }

    suspend fun syncStatusInfos(symbolList : List<String>) : BaseInfo<List<StatusInfo>> {
        val symbols = StringUtils.join(symbolList)
        // The join is used only to detect empty input: an empty list gives a successful result
        // with no value and sends no request.
        if (symbols.length == 0) {
            val result = BaseInfo<List<StatusInfo>>()
            result.isSuccessful = true
            return result
        }

        val result = withContext(Dispatchers.IO) {
            getInstrumentStatusResultCoroutine(symbolList)
        }

        if (result.isSuccessful) {
            val statusList = result.value
            // Statuses are stored one at a time, and a null list stores nothing.
            statusList?.forEach {
                val manager = TradeDataManager.shareManager()
                manager.putStatus(it)
            }
        }

        return result
    }

    suspend fun syncInstrumentInfos(symbolList: List<String>) : BaseInfo<List<InstrumentInfo>> {
        val symbols = StringUtils.join(symbolList)
        if (symbols.length == 0) {
            val result = BaseInfo<List<InstrumentInfo>>()
            result.isSuccessful = true
            return result
        }

        val result = withContext(Dispatchers.IO) {
            // This request gets the joined symbols string, while the status request gets the list.
            LoadInstrumentRequest(symbols)
        }

        val infoList = result.value
        if (result.isSuccessful && infoList != null) {
            infoList.forEach {
                val manager = TradeDataManager.shareManager()
                manager.putInstrumentInfo(it)
            }
        }

        return result
    }

    suspend fun syncTradeList(symbolList: List<String>) : BaseInfo<List<QuotationInfo>> {
        // There is no empty-input check here, so the request is sent even for an empty list.
        val result = withContext(Dispatchers.IO) {
            LoadQuotationRequest(symbolList)
        }

        if (result.isSuccessful) {
            val quoList = result.value
            // The whole quotation list is passed to the manager in one call.
            TradeDataManager.shareManager().updateQuotations(quoList)
        }

        return result
    }
    /**
     * Trend data is fetched and returned without being stored in TradeDataManager.
     */
    suspend fun requestTradeList(symbolList: List<String>) : BaseInfo<List<TrendModel>> {
        val result = withContext(Dispatchers.IO) {
            LoadTrendRequest(symbolList)
        }

        return result
    }
}
