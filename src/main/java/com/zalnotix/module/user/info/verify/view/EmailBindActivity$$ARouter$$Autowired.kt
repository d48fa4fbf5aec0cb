/*
 * Copies EmailBindActivity's five boolean launch flags from the intent extras with the same names,
 * using each field's current value as the default when the extra is missing. ARouter runs it when
 * the activity calls ARouter.getInstance().inject(this).
 */
package com.zalnotix.module.user.info.verify.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmailBindActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  /**
   * The caller cast throws for anything but EmailBindActivity; the fetched serializationService is
   * not used here, because only boolean extras are read.
   */
  override fun inject(caller: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    (caller as EmailBindActivity).is2OpenLive =
      caller.intent.getBooleanExtra("is2OpenLive", caller.is2OpenLive)
    caller.is2SetPwd = caller.intent.getBooleanExtra("is2SetPwd", caller.is2SetPwd)
    caller.isHideVerifyLater =
      caller.intent.getBooleanExtra("isHideVerifyLater", caller.isHideVerifyLater)
    caller.needSendCode = caller.intent.getBooleanExtra("needSendCode", caller.needSendCode)
    caller.isBindNew = caller.intent.getBooleanExtra("isBindNew", caller.isBindNew)
  }
}
