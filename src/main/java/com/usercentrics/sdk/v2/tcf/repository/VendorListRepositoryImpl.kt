/*
 * Loads the TCF vendor list the same way as the declarations repository, minus the language: the
 * API call runs inside the inherited fetchWithCache with the ETag from currentEtag(), and the
 * returned text is decoded into VendorList through JsonUtils.json.
 */
package com.usercentrics.sdk.v2.tcf.repository

import api.TcfVendorListApi
import api.VendorListApi
import base.BaseRepository
import com.usercentrics.sdk.core.application.NetworkStrategy
import com.usercentrics.sdk.v2.etag.cache.EtagCacheStorage
import com.usercentrics.tcf.core.model.gvl.VendorList
import json.JsonHolder
import json.JsonUtils
import kotlinx.serialization.decodeFromString
import logger.ConsentLogger

internal class VendorListRepositoryImpl(
    tcfVendorListApi: TcfVendorListApi,
    jsonParser: JsonHolder,
    logger: ConsentLogger,
    etagCacheStorage: EtagCacheStorage,
    networkStrategy: NetworkStrategy,
) : BaseRepository(logger, etagCacheStorage, networkStrategy), VendorListRepository {
    private val vendorListApi: VendorListApi = tcfVendorListApi

    override fun fetchVendorList(): VendorList {
        val response = fetchWithCache { vendorListApi.fetch(currentEtag()) }
        return JsonUtils.json.decodeFromString<VendorList>(response)
    }

    override fun getCacheKey(): String = CACHE_KEY

    internal companion object {
        /**
         * Differs from "tcf-declarations", so the two repositories report distinct cache keys.
         */
        private const val CACHE_KEY = "tcf-vendorlist"
    }
}
