/*
 * Runs the popular instrument fetch on the IO dispatcher and returns its result unchanged.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopularListFetcher {

    suspend operator fun invoke(): BaseInfo<List<String>> = withContext(Dispatchers.IO){PopularInstrumentFetcher.fetch()}
}
