/*
 * Copies three boolean extras from the intent into `PhoneBindActivity`'s instance fields when
 * ARouter injects it. Each keeps its current value when its extra is missing. The "nextStep" extra
 * is not handled here and is read by the activity itself.
 */
package com.zalnotix.module.user.info.verify.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhoneBindActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        target as PhoneBindActivity
        target.is2OpenLive = target.intent.getBooleanExtra("is2OpenLive", target.is2OpenLive)
        target.is2SetPwd = target.intent.getBooleanExtra("is2SetPwd", target.is2SetPwd)
        target.isBindNew = target.intent.getBooleanExtra("isBindNew", target.isBindNew)
    }
}
