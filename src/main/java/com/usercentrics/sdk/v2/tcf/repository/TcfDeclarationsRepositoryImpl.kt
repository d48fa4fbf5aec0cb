/*
 * Loads TCF declarations for one language: fetchDeclarations runs the API call inside the
 * inherited fetchWithCache, passing the ETag from currentEtag(), then decodes the returned JSON
 * text into Declarations with the shared JsonUtils.json instance. getCacheKey supplies the fixed
 * key this repository reports to BaseRepository.
 */
package com.usercentrics.sdk.v2.tcf.repository

import api.DeclarationsApi
import api.TcfDeclarationsApi
import base.BaseRepository
import com.usercentrics.sdk.core.application.NetworkStrategy
import com.usercentrics.sdk.v2.etag.cache.EtagCacheStorage
import com.usercentrics.tcf.core.model.gvl.Declarations
import json.JsonHolder
import json.JsonUtils
import kotlinx.serialization.decodeFromString
import logger.ConsentLogger

internal class TcfDeclarationsRepositoryImpl(
    tcfDeclarationsApi: TcfDeclarationsApi,
    jsonParser: JsonHolder,
    logger: ConsentLogger,
    etagCacheStorage: EtagCacheStorage,
    networkStrategy: NetworkStrategy,
) : BaseRepository(logger, etagCacheStorage, networkStrategy), TcfDeclarationsRepository {
    private val declarationsApi: DeclarationsApi = tcfDeclarationsApi

    override fun fetchDeclarations(language: String): Declarations {
        // The language goes to the API call, but getCacheKey returns the same key for every
        // language.
        val response = fetchWithCache { declarationsApi.fetch(language, currentEtag()) }
        // If the text does not match Declarations, decodeFromString throws instead of returning a
        // partial object.
        return JsonUtils.json.decodeFromString<Declarations>(response)
    }

    override fun getCacheKey(): String {
        return CACHE_KEY
    }

    companion object {
        private const val CACHE_KEY = "tcf-declarations"
    }
}
