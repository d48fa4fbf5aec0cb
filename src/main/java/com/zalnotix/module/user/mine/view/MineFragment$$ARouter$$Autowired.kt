package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.a_2
import com.github.jalvitra.klinechart.interfaces.b_2
import com.zalnotix.module.core.provider.IUserProvider

class `MineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.i(SerializationService::class.java) as SerializationService
        val substitute = `object` as MineFragment
        // This must run before the fragment reads userProvider, which is lateinit.
        substitute.userProvider = b_2.g("/user/provider") as IUserProvider
    }
}
