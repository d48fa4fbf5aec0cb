/*
 * Fills a WebFragment's dependencies: inject casts its argument and sets userProvider from the
 * "/user/provider" route, after storing a SerializationService lookup.
 */
package com.zalnotix.module.core.web

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import app.splash.GeneralUtils
class `WebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = GeneralUtils.getProvider(SerializationService::class.java) as SerializationService?
        val substitute = `object` as WebFragment
        // A null navigation result leaves userProvider null.
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?
    }
}
