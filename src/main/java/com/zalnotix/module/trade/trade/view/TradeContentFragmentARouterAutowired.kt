/*
 * Fills a TradeContentFragment's userProvider when ARouter's inject call runs, taking it from the
 * "/user/provider" route.
 */
package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import app.splash.GeneralUtils
class `TradeContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        this.serializationService = GeneralUtils.getProvider(SerializationService::class.java)
        // Any target that is not a TradeContentFragment fails this cast with a ClassCastException.
        val substitute = target as TradeContentFragment
        // Because the cast is to a non-null type, a null navigation result throws here.
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
        return
    }
}
