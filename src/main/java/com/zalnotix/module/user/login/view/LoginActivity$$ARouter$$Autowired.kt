/*
 * Copies LoginActivity's routed fields from the intent that launched it. If an extra is missing,
 * the two booleans keep their current values, and the country becomes null after the nullable
 * cast.
 */
package com.zalnotix.module.user.login.view

import app.splash.GeneralUtils
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {

        serializationService =
            GeneralUtils.getProvider<SerializationService>(SerializationService::class.java)

        // The cast throws ClassCastException if the injector is given anything other than a
        // LoginActivity.
        val substitute = target as LoginActivity

        substitute.disableClose = substitute.intent.getBooleanExtra(
            "disableClose",
            substitute.disableClose
        )
        substitute.isEmail = substitute.intent.getBooleanExtra("is_email", substitute.isEmail)
        substitute.countryParam = substitute.intent.getSerializableExtra("country_param")
                as OpenLiveCountryInfo?
    }
}
