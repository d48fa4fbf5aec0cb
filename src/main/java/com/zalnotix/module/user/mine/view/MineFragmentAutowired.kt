/*
 * Injects a MineFragment's user provider by resolving the service registered under the
 * "/user/provider" route.
 */
package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalnotix.module.core.provider.IUserProvider
import common.KeyUtils
import common.ProviderLocator

class `MineFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = KeyUtils.getService(SerializationService::class.java) as SerializationService
    // Any target other than a MineFragment throws ClassCastException here.
    val substitute = target as MineFragment
    // A null lookup result or one that is not an IUserProvider also fails this cast.
    substitute.mUserProvider = ProviderLocator.navigation("/user/provider") as IUserProvider
  }
}
