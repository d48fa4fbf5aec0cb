/*
 * Persisted settings model holding a single flag, useFallback, off by default.
 */
package com.ixrerex.core.camera

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel

@PersistWith("CameraManagerModel")
internal data class CameraManagerModel(
    val useFallback: Boolean = false
) : StaticModel
