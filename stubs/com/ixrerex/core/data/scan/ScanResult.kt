// Stand-in for the ixrerex SDK's per-classifier scan result (data, its upload state and the server's automation decision).
package com.ixrerex.core.data.scan

import com.ixrerex.core.models.automation.AutomationModel
import java.io.Serializable

open class ScanResult<T : DataInterface<*>>(open val data: T, var state: DataState = DataState.TODO) : Serializable {
    var automationModel: AutomationModel? = null

    val hasData: Boolean get() = data.hasData

    /** Complete once the data is uploaded. */
    val isComplete: Boolean get() = state == DataState.UPLOADED
}

class ByteArrayResult(override val data: ByteArrayData) : ScanResult<ByteArrayData>(data)
