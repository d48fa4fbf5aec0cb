/*
 * Maps a step name to a Distance regardless of case; any other name, even an empty one, gives
 * INITIAL.
 */
package com.ixrerex.liveness.data

import ixrerex.liveness.Distance

fun fromStepName(stepName: String): Distance {
    return when (stepName.lowercase()) {
        "near_photinus", "near" -> Distance.NEAR
        "far" -> Distance.FAR
        else -> Distance.INITIAL
    }
}
