/*
 * Fills the ARouter-autowired fields of a MineFragment. inject first fetches the serialization
 * service, then casts the target and sets its userProvider from the service registered at path
 * "/user/provider".
 */
package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `MineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a MineFragment throws ClassCastException here.
        val substitute = `object` as MineFragment
        substitute.userProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
    }
}
