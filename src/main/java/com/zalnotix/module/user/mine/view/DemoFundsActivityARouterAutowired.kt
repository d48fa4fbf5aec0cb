package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.BaseInfoHandler
import com.github.jalvitra.klinechart.interfaces.IndicatorCallbackHandler
import com.zalnotix.module.core.provider.IPeldaVik
import com.zalnotix.module.core.provider.IUserProvider

/**
 * ARouter finds the injector by this `<Target>$$ARouter$$Autowired` name. Renaming either class
 * stops injection.
 */
class `DemoFundsActivity$$ARouter$$Autowired` : ISyringe {

    /**
     *  Ignore warning "not been used"
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            BaseInfoHandler.navigation(SerializationService::class.java) as SerializationService?
        val rawTarget = target as DemoFundsActivity
        // The paths must equal the @Autowired names. A null lookup leaves the field null, so later
        // `!!` calls throw.
        rawTarget.userProvider =
            IndicatorCallbackHandler.navigation("/user/provider") as IUserProvider?
        rawTarget.peldaVik =
            IndicatorCallbackHandler.navigation("/trade/provider") as IPeldaVik?
    }
}
