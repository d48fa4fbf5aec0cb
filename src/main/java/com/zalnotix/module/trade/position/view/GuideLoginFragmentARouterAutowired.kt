/*
 * Fills a GuideLoginFragment's dependencies through ARouter: inject fetches the serialization
 * service, then sets userProvider from the object routed at the user provider path.
 */
package com.zalnotix.module.trade.position.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

open class `GuideLoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException when target is not a GuideLoginFragment.
        val substitute = target as GuideLoginFragment
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
    }
}
