/*
 * Handles a host ping result. On success it applies the pinged host to HostLinkChecker and invokes
 * its resultCallback with true. Otherwise it checks the environment's default host, and
 * DefaultHostCallback receives that result.
 */
package com.zalnotix.module.core.utils

import com.zalnotix.module.core.model.PingNetEntity
import env.EnvConfig

object PingResultCallback : (PingNetEntity) -> Unit {
  private fun PingNetEntity.sendModelSettingEvent() {
    val checker = HostLinkChecker
    checker.applyHost(this)
    checker.resultCallback?.invoke(true)
  }

  private fun fetchHostFromDefaultHost() {
    val defaultUrl = EnvConfig.current().getDefaultHost()
    HostLinkChecker.checkHost(defaultUrl, DefaultHostCallback)
  }

  override fun invoke(availableCheckResult: PingNetEntity) {
    if (availableCheckResult.isSuccess) {
      availableCheckResult.sendModelSettingEvent()
    } else {
      fetchHostFromDefaultHost()
    }
  }
}
