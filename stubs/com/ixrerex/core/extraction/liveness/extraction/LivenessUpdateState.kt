// Stand-in for the ixrerex SDK's liveness update states, numbered after the common ones.
package com.ixrerex.core.extraction.liveness.extraction

import com.ixrerex.core.extraction.ExtractionUpdateState

object LivenessUpdateState : ExtractionUpdateState() {
    @JvmField val attachClient = id.getAndIncrement()
    @JvmField val faceCenterArea = id.getAndIncrement()
    @JvmField val moveFaceIntoFrame = id.getAndIncrement()
    @JvmField val centerFace = id.getAndIncrement()
    @JvmField val levelEyesAndDevice = id.getAndIncrement()
    @JvmField val faceTiltLeft = id.getAndIncrement()
    @JvmField val faceTiltRight = id.getAndIncrement()
    @JvmField val faceTiltUp = id.getAndIncrement()
    @JvmField val faceTiltDown = id.getAndIncrement()
    @JvmField val faceTooClose = id.getAndIncrement()
    @JvmField val moveFaceCloser = id.getAndIncrement()
    @JvmField val nextPosition = id.getAndIncrement()
    @JvmField val updateColor = id.getAndIncrement()
    @JvmField val livenessFinished = id.getAndIncrement()
}
