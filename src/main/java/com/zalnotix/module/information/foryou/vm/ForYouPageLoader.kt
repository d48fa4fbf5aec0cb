/*
 * Creates an OperationApi service through ServiceFactory on every call and returns its
 * recommendation response for the query map as received.
 */
package com.zalnotix.module.information.foryou.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.ForYouInfo
import network.ServiceFactory
import operation.api.OperationApi

class ForYouPageLoader(private val map: Map<String, String>) {
    suspend operator fun invoke(): BaseInfo<BasePageInfo<ForYouInfo>> {
        val sockets = ServiceFactory.INSTANCE.create(OperationApi::class.java)
        return sockets.fetchForYouRecommends(map)
    }
}
