package com.zalnotix.module.core.model

/**
 * One host check: the base [url] tried, the host [ip] (domain) it stands for, the round trip in ms
 * ([pingWtime]) and whether the host answered. [checkTimeoutMs] is the timeout the answering attempt
 * used.
 */
data class PingNetEntity(
    var url: String,
    var ip: String,
    var pingWtime: Int,
    var isSuccess: Boolean
) {
    var checkTimeoutMs: Int = 0
}
