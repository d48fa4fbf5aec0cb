package com.zalnotix.module.trade.position.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.BaseInfoHandler
import com.github.jalvitra.klinechart.interfaces.IndicatorCallbackHandler
import com.zalnotix.module.core.provider.IUserProvider

class `PositionsUniteFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = IndicatorCallbackHandler.getService(SerializationService::class.java) as SerializationService?
        val substitute = `object` as PositionsUniteFragment
        substitute.userProvider = BaseInfoHandler.getProviderByPath("/user/provider") as IUserProvider?
    }
}
