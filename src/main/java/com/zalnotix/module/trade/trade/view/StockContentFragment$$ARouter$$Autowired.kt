package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider

/**
 * Sets userProvider from the "/user/provider" path; a target that is not StockContentFragment
 * makes the cast throw.
 */
class `StockContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = aa.n_2.c(SerializationService::class.java) as SerializationService?
        val substitute = target as StockContentFragment
        substitute.userProvider = aa.m_2.d("/user/provider") as IUserProvider?
    }
}
