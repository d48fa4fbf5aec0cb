/*
 * Wraps a single app host entry, and appHost is var so it can be replaced.
 */
package com.zalnotix.module.core.model

data class UnionHostData(var appHost: PingNetEntity)
