package com.zalnotix.module.core.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.github.jalvitra.klinechart.interfaces.a_2
import com.github.jalvitra.klinechart.interfaces.b_2
import com.zalnotix.module.core.provider.IUserProvider

class `WebFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = a_2.i(SerializationService::class.java) as SerializationService?
    val substitute: WebFragment = target as WebFragment
    substitute.userProvider = b_2.g("/user/provider") as IUserProvider?
  }
}
