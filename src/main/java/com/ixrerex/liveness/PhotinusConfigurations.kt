/*
 * Holds a nonce string and an integer hardware latency as read-only values.
 */
package com.ixrerex.liveness

class PhotinusConfigurations(val nonce: String, val hardwareLatency: Int)
