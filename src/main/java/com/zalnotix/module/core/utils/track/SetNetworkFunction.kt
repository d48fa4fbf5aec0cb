/*
 * Function object that stores a given network string in AdjustTracker.network.
 */
package com.zalnotix.module.core.utils.track

object SetNetworkFunction : (String) -> Unit {
    override fun invoke(network: String) {
        AdjustTracker.network = network
    }
}
