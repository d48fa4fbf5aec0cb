/*
 * Builds two ranked lists of instruments, risers and fallers, from one active-instruments request,
 * then fetches quotations and trend data for the top entries. load first requests the ranking
 * using the joined share codes. It turns the GAINER and LOSER entries into PopInstrumentsInfo
 * lists and stores them in RankCache. It then requests missing translations, then loads quotations
 * and trends at the same time. Quotations go to the share manager and trends to the RankCache
 * trend map, and the final pairs are read back from those shared stores, so those writes must come
 * before the mapping step. Each early exit returns a BaseInfo holding either an empty successful
 * pair or the failing step's message.
 */
package com.zalnotix.app.home.vm

import app.appinfo.RequestHeaders
import cache.RankCache
import com.zalnotix.app.home.model.HotPopularInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.PopInstrumentsInfo
import com.zalnotix.module.trade.FetchMissingTranslations
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.ServiceFactory

/**
 * Loads the risers and fallers ranking together with its quotations and trend data.
 */
internal class NewRankDataLoader {

    /**
     * The first list holds risers and the second holds fallers. isSuccessful is set to false when
     * the ranking request fails, when the translation fetch fails, or when both the quotation and
     * trend requests fail.
     */
    internal suspend fun load(): BaseInfo<Pair<List<HotPopularInfo>, List<HotPopularInfo>>> {
        val result = BaseInfo<Pair<List<HotPopularInfo>, List<HotPopularInfo>>>()

        // Holds up to 7 risers followed by up to 7 fallers, so at most 14 codes go to the
        // translation, quotation and trend requests.
        val allItems = java.util.ArrayList<PopInstrumentsInfo>()

        val sm = TradeDataManager.shareManager()
        val symbols = sm.joinShareCodes()
        // With no share codes there is nothing to rank, so an empty successful pair is returned
        // before any request is made.
        if (symbols.isEmpty()) {
            result.isSuccessful = true
            result.message = "No data"
            result.value = Pair(ArrayList(), ArrayList())
            return result
        }

        val params = mutableMapOf<String, String>()
        params["types"] = symbols
        params["account"] = "guest"
        params["size"] = "10"

        val apiResult = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
            .getActiveInstruments(params)

        val data = apiResult.value
        // A failed call and a missing body are both treated as errors, and the ranking call's
        // message is passed through.
        if (!apiResult.isSuccessful || data == null) {
            result.isSuccessful = false
            result.message = apiResult.message
            return result
        }

            val raiserList = ArrayList<PopInstrumentsInfo>()
            // A null GAINER list leaves raiserList empty instead of failing the load.
            data.GAINER?.forEach {
                // In lite mode only shares, indices and ETFs are listed
                if (RequestHeaders.isLiteMode() && 
                    !it.type.contains("SHARE", ignoreCase = true) && 
                    !it.type.equals("Indices", ignoreCase = true) &&
                    !it.type.equals("ETFs", ignoreCase = true)
                ) {
                    return@forEach
                }


                val item = PopInstrumentsInfo()
                item.instrumentCode = it.symbol
                val mapping = TradeDataManager.shareManager().getMapping(it.symbol)
                // The mapped safe name is preferred, and without a mapping the name from the
                // response is used.
                item.instrumentName = mapping?.safeName ?: it.name
                item.hotLevel = ""
                raiserList.add(item)
            }

            val fallerList = ArrayList<PopInstrumentsInfo>()
            data.LOSER?.forEach {
                // In lite mode only shares, indices and ETFs are listed
                if (RequestHeaders.isLiteMode() && 
                    !it.type.contains("SHARE", ignoreCase = true) && 
                    !it.type.equals("Indices", ignoreCase = true) &&
                    !it.type.equals("ETFs", ignoreCase = true)
                ) {
                    return@forEach
                }


                val item = PopInstrumentsInfo()
                item.instrumentCode = it.symbol
                val mapping = TradeDataManager.shareManager().getMapping(it.symbol)
                item.instrumentName = mapping?.safeName ?: it.name
                item.hotLevel = ""
                fallerList.add(item)
            }

            // Cache the full lists and the time they were loaded
            RankCache.Holder.instance.raiserList = raiserList
            RankCache.Holder.instance.fallerList = fallerList
            // The timestamp is written together with the lists, whether or not the later requests
            // succeed.
            RankCache.Holder.instance.timestamps["raiser_faller"] = System.currentTimeMillis()

            // Quotations and trends are requested for the first 7 entries of each list
            allItems.addAll(raiserList.take(7))
            allItems.addAll(fallerList.take(7))
        

        // Reached when both lists are empty after filtering, for example in lite mode when every
        // entry's type is outside shares, indices and ETFs.
        if (allItems.isEmpty()) {
            result.isSuccessful = true
            result.message = "No data"
            result.value = Pair(ArrayList(), ArrayList())
            return result
        }

        val quotationSymbols = allItems.map { it.instrumentCode }
        val tradeDataSyncer = TradeDataSyncer()
        // Uses the same codes as the quotation and trend requests. If this step fails, the load
        // ends before those requests start.
        val transInfo = withContext(kotlinx.coroutines.Dispatchers.IO) {
            FetchMissingTranslations(quotationSymbols, tradeDataSyncer)
        }
        if (!transInfo.isSuccessful) {
            result.isSuccessful = false
            result.message = transInfo.message
            return result
        }

        // Quotations and trends are loaded in parallel
        val (quotationInfo, trendResult) = coroutineScope {
            // Both requests start before either is awaited, so they run concurrently. Inside
            // coroutineScope, an exception from one cancels the other and propagates out of load.
            val quotationDeferred = async {
                QuotationLoader(quotationSymbols).load()
            }
            val trendDeferred = async {
                TrendLoader(allItems).load()
            }
            val qi = quotationDeferred.await()
            val tr = trendDeferred.await()
            Pair(qi, tr)
        }

        // Only a double failure is an error. If just one request succeeds, the lists below are
        // built from whatever quotations and trends the shared stores already hold.
        if (!quotationInfo.isSuccessful && !trendResult.isSuccessful) {
            result.isSuccessful = false
            result.message = quotationInfo.message
            return result
        }

        // Quotations are handed to the share manager through putQuotation. The mapping below reads
        // quotations back from that manager by instrument code, not from quotationInfo.
        quotationInfo.value?.forEach {
            TradeDataManager.shareManager().putQuotation(it, true)
        }

        trendResult.value?.forEach {
            // Trends are keyed by symbol, so later TrendLoader calls skip these symbols.
            RankCache.Holder.instance.trendMap[it.symbol] = it.data
        }

        // Only entries with a known quotation are shown, at most 5 per list
        val hotRaisers = RankCache.Holder.instance.raiserList.take(5)
            .mapNotNull { item ->
                val quotation = TradeDataManager.shareManager().quotations[item.instrumentCode] ?: return@mapNotNull null
                // take(5) runs before the quotation filter. If two of the top five lack a
                // quotation, only three entries are shown, and entries beyond the fifth never fill
                // the gap.
                HotPopularInfo().apply {
                    val mapping = TradeDataManager.shareManager().getMapping(item.instrumentCode)
                    hotLevel = ""
                    symbol = item.instrumentCode
                    // Unlike the ranking step, the fallback name here is the instrument code, not
                    // the name from the response.
                    name = mapping?.safeName ?: item.instrumentCode
                    // Without a mapping, the icon is an empty string rather than null.
                    icon = mapping?.icon ?: ""
                    this.quotationInfo = quotation
                }
            }

        
        // Reads the cached fallerList written earlier in this call and maps it the same way as the
        // risers.
        val hotFallers = RankCache.Holder.instance.fallerList.take(5)
            .mapNotNull { item ->
                val quotation = TradeDataManager.shareManager().quotations[item.instrumentCode] ?: return@mapNotNull null
                HotPopularInfo().apply {
                    val mapping = TradeDataManager.shareManager().getMapping(item.instrumentCode)
                    hotLevel = ""
                    symbol = item.instrumentCode
                    name = mapping?.safeName ?: item.instrumentCode
                    icon = mapping?.icon ?: ""
                    this.quotationInfo = quotation
                }
            }

        // The result is successful even when both lists come out empty because no entry had a
        // quotation.
        result.isSuccessful = true
        result.value = Pair(hotRaisers, hotFallers)
        return result
    }
}
