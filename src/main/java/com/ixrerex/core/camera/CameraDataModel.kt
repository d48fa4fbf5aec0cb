/*
 * Pairs the chosen frame statistics with the session statistics for one result.
 */
package com.ixrerex.core.camera

import com.ixrerex.core.model.StaticModel
import java.io.Serializable

class CameraDataModel(val frame: CameraStatistics, val session: CameraStatistics) : StaticModel, Serializable
