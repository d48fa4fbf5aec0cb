/*
 * Holds one liveness result: the scan mode, captured frames, an optional blob, a pass flag and
 * sensor readings, persisted under the name LivenessDataModel.
 */
package com.ixrerex.core.extraction.liveness.extraction

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.FileData
import com.ixrerex.core.model.StaticModel

@PersistWith("LivenessDataModel")
class LivenessDataModel : StaticModel {
    var type: ScanMode? = null
    var frames: Array<ImageData>? = null
    var blob: FileData? = null
    var state = DataState.TODO
        set(value) {
            // A new state that canTransitionTo rejects is dropped silently, and the old state
            // stays.
            if(field.canTransitionTo(value)) { field = value }
        }
    var isPassed: Boolean? = null
    var sensorData: HashMap<String, Any> = HashMap()
}
