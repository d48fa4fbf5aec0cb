/*
 * Injects StockContentFragment's dependencies through ARouter: it looks up the serialization
 * service, then sets the fragment's userProvider from the "/user/provider" route, which may yield
 * null.
 */
package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `StockContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not a StockContentFragment.
        val substitute = target as StockContentFragment
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?
    }
}
