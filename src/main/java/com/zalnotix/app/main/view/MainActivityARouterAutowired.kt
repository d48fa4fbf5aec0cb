/*
 * Fills a MainActivity's fields when inject is called with it, taking the user provider from
 * ARouter's "/user/provider" route.
 */
package com.zalnotix.app.main.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import app.splash.GeneralUtils
open class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = GeneralUtils.getProvider(
            SerializationService::class.java
        )
        // This cast throws ClassCastException if inject gets anything other than a MainActivity.
        val substitute: MainActivity = target as MainActivity
        // The nullable cast lets a null navigation result pass through as null.
        substitute.userProvider =
            ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?

    }
}
