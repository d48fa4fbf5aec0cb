package com.zalnotix.app.main.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.a_2
import com.github.jalvitra.klinechart.interfaces.b_2
import com.zalnotix.module.core.provider.IUserProvider

open class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        //注入ARouter服务
        serializationService = a_2.i(SerializationService::class.java) as SerializationService?
        //开始自动注入
        with(target as MainActivity) {
            // The provider is looked up by route path. A null result leaves userProvider null
            // rather than throwing.
            this.userProvider = b_2.g("/user/provider") as IUserProvider?
        }
    }
}
