/*
 * Fills a SwitchIconActivity's autowired field through ARouter: inject casts the object it
 * receives and sets its app provider from the "/app/provider" route.
 */
package com.zalnotix.module.user.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IAppProvider

class `SwitchIconActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for null or any object that is not a SwitchIconActivity.
        val substitute = `object` as SwitchIconActivity
        substitute.appProvider = ARouter.getInstance().build("/app/provider").navigation() as IAppProvider
    }
}
