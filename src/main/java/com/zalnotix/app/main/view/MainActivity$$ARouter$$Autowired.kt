package com.zalnotix.app.main.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

open class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        //注入ARouter服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        //开始自动注入
        with(target as MainActivity) {
            // The provider is looked up by route path. A null result leaves userProvider unset
            // rather than throwing.
            (ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?)?.let { this.userProvider = it }
        }
    }
}
