/*
 * Fills `TradeFragment.userProvider` by building the "/user/provider" route through ARouter and
 * casting the result to `IUserProvider`. `inject` casts its target to `TradeFragment`, so passing
 * any other object throws `ClassCastException`.
 */
package com.zalnotix.module.trade.trade

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `TradeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TradeFragment
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
    }
}
