/*
 * Holds an asset path together with an atomic flag that marks whether the asset is in flight.
 */
package com.ixrerex.core.cdn

import java.util.concurrent.atomic.AtomicBoolean

internal data class AssetResult(var path: String) {
    val inFlight = AtomicBoolean(false)
}
