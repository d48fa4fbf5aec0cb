/*
 * Injects dependencies into a SymbolOrderFragment through ARouter, setting its userProvider from
 * the service at the "/user/provider" route.
 */
package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `SymbolOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
	
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        val substitute = target as SymbolOrderFragment
        // The cast throws if navigation yields null or a non-IUserProvider.
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
    }
}
