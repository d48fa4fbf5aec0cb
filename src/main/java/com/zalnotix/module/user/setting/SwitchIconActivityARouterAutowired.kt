package com.zalnotix.module.user.setting

import app.splash.GeneralUtils
import app.splash.MiscUtils
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IAppProvider

/**
 * Fills SwitchIconActivity.appProvider from the "/app/provider" route.
 */
class `SwitchIconActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = GeneralUtils.getProvider(
            SerializationService::class.java
        )
        // Any other object type makes this cast throw.
        val substitute = `object` as SwitchIconActivity
        substitute.appProvider = MiscUtils.navigate("/app/provider") as IAppProvider
    }
}
