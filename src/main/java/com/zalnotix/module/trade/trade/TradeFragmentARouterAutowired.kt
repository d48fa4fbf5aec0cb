package com.zalnotix.module.trade.trade

import android.support.v4.media.c_2
import android.support.v4.media.e_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider

class `TradeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = e_2.a(SerializationService::class.java) as SerializationService?
        val substitute = target as TradeFragment
        // Fills userProvider from the "/user/provider" path named in its @Autowired annotation.
        // The non-null cast throws if the lookup returns null.
        substitute.userProvider = c_2.e("/user/provider") as IUserProvider
    }
}
