/*
 * Holds one process-wide flag that decides whether orders may use signed requests.
 */
package com.zalnotix.module.trade.apiencrypty

/**
 * 全局安全状态管理
 */
object SecurityState {
    @JvmField
    var securityValid = true
}
