/*
 * Fills GuideLoginFragment.userProvider by resolving the "/user/provider" route through ARouter.
 * When navigation yields null the field stays unset, and a later read of that lateinit property
 * would throw.
 */
package com.zalnotix.module.trade.position.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `GuideLoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GuideLoginFragment
        (ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?)?.let { substitute.userProvider = it }
    }
}
