/*
 * Fills MineFragment's user provider through ARouter: inject casts the target to MineFragment and
 * assigns the service registered at "/user/provider".
 */
package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.IUserProvider

class `MineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a MineFragment throws ClassCastException here, before any field is
        // set.
        val substitute = target as MineFragment

        // The navigation result is cast to IUserProvider.
        substitute.mUserProvider = ARouter.getInstance().build("/user/provider").navigation() as IUserProvider
    }
}
