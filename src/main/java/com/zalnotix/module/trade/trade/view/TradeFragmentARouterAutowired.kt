/*
 * Injects TradeFragment's userProvider by navigating the "/user/provider" route through
 * RouteNavigator, after fetching a SerializationService from ServiceLocator; inject throws
 * ClassCastException when the target is not a TradeFragment.
 */
package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import util.RouteNavigator
import util.ServiceLocator

class `TradeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.find(SerializationService::class.java) as SerializationService?
        val substitute: TradeFragment = target as TradeFragment

        substitute.userProvider = RouteNavigator.navigate("/user/provider") as IUserProvider?
    }
}
