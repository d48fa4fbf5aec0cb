package com.zalnotix.module.trade.trade.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import app.splash.GeneralUtils
import app.splash.MiscUtils

class `TradeContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        this.serializationService = GeneralUtils.getProvider(SerializationService::class.java)
        val substitute = target as TradeContentFragment
        substitute.userProvider = MiscUtils.navigate("/user/provider") as IUserProvider
        return
    }
}
