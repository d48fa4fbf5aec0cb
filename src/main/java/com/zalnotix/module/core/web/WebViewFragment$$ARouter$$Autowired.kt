/*
 * Sets a WebViewFragment's userProvider from the result of a call given the "/user/provider" path,
 * after storing the result of a call given the SerializationService class.
 */
package com.zalnotix.module.core.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider

class `WebViewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            android.support.v4.media.b.a(SerializationService::class.java) as SerializationService?
        val substitute = `object` as WebViewFragment
        // A null result is accepted because the cast is to a nullable type.
        substitute.userProvider =
            android.support.v4.media.d_2.c("/user/provider") as IUserProvider?
    }
}
