package com.zalnotix.module.trade.position.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.a_2
import com.github.jalvitra.klinechart.interfaces.b_2
import com.zalnotix.module.core.provider.IUserProvider

/**
 * ARouter injector for GuideLoginFragment. target must be that fragment or the cast throws.
 * userProvider is assigned only when the "/user/provider" lookup returns non-null; otherwise the
 * field stays uninitialized.
 */
class `GuideLoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = a_2.i(SerializationService::class.java) as SerializationService?
        val substitute = target as GuideLoginFragment
        (b_2.g("/user/provider") as IUserProvider?)?.let { substitute.userProvider = it }
    }
}
