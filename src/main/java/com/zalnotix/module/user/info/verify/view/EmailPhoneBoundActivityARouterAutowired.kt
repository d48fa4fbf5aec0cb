/*
 * Copies the routing extras from the intent into `EmailPhoneBoundActivity`'s companion fields when
 * ARouter injects that activity. A boolean keeps its current value when its extra is missing.
 */
package com.zalnotix.module.user.info.verify.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmailPhoneBoundActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        target as EmailPhoneBoundActivity
        // `getStringExtra` gives null when the extra is missing, which replaces the "" default, so
        // a missing kind is treated as email.
        EmailPhoneBoundActivity.bindKind = target.intent.getStringExtra("mBindKind")
        EmailPhoneBoundActivity.showChangeBtn = target.intent.getBooleanExtra("showChangeBtn", EmailPhoneBoundActivity.showChangeBtn)
        EmailPhoneBoundActivity.is2OpenLive = target.intent.getBooleanExtra("is2OpenLive", EmailPhoneBoundActivity.is2OpenLive)
        EmailPhoneBoundActivity.bindContent = target.intent.getStringExtra("bindContent")
    }
}
