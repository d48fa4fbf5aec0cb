// Stand-in for the ixrerex SDK's tilt update: the current and the wanted angle of the document.
package com.ixrerex.sdk.data

import java.io.Serializable

data class IxrerexTiltState(val currentAngle: Int, val targetAngle: Int) : Serializable
