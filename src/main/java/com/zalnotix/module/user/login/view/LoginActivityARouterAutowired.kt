package com.zalnotix.module.user.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo

// Fills LoginActivity's @Autowired fields from its intent extras
class `LoginActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be a LoginActivity, or the cast below throws ClassCastException.
     */
    override fun inject(target: Any?) {
        serializationService = aa.n_2.d(SerializationService::class.java) as SerializationService?
        val substitute = target as LoginActivity
        // Passing the current field value as the default keeps it when the extra is absent, as
        // with is_email below.
        substitute.disableClose = substitute.intent.getBooleanExtra("disableClose",substitute.disableClose)
        substitute.isEmail = substitute.intent.getBooleanExtra("is_email", substitute.isEmail)
        // Unlike the booleans, a missing extra sets countryParam to null, replacing any earlier
        // value.
        substitute.countryParam = substitute.intent.getSerializableExtra("country_param") as OpenLiveCountryInfo?
    }
}
