/*
 * Injects the WebViewFragment's user provider, looked up by route path, after first caching a
 * serialization service.
 */
package com.zalnotix.module.core.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import router.KeyUtils
import router.ProviderLocator

class `WebViewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = KeyUtils.getService(SerializationService::class.java) as SerializationService?
        val substitute: WebViewFragment = target as WebViewFragment
        // The unchecked cast above throws on a null or wrong-typed target, so nothing is assigned;
        // a missing provider yields null.
        substitute.userProvider = ProviderLocator.getProvider("/user/provider") as IUserProvider?
    }
}
