package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

/**
 * Sets userProvider from the "/user/provider" route (BaseVBFragment injects it); the target must be
 * a TradeRecFragment or the cast throws.
 */
class `TradeRecFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		(target as TradeRecFragment).userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
	}
}
