// Stand-in for the ixrerex SDK's scan part models: what one part of a credential needs, how it is scanned and what it holds.
package com.ixrerex.core.models

import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart

abstract class ScanPartModel(val credentialPart: IxrerexCredentialPart, var mode: ScanMode) : StaticModel {
    /** The user's setting: ask the server whether the image is usable. */
    var usability: Boolean = false
    var sensorData: HashMap<String, Any> = HashMap()

    abstract var automationModel: AutomationModel?
    abstract var dataState: DataState
    abstract val fileData: FileDataInterface

    open val hasData: Boolean get() = fileData.hasData
    open val isComplete: Boolean get() = dataState == DataState.UPLOADED

    abstract fun getDataState(classifier: String): DataState?
    abstract fun setDataState(classifier: String, state: DataState)

    open fun clear() {
        sensorData = HashMap()
    }
}

/** A face part: its liveness data stands in for the file. */
open class LivenessScanPartModel(mode: ScanMode, var isFallbackEnabled: Boolean) :
    ScanPartModel(IxrerexCredentialPart.FRONT, mode) {
    var livenessEnabled: Boolean = true
    var livenessData: LivenessDataModel? = null

    override var automationModel: AutomationModel? = null
    override var dataState: DataState
        get() = livenessData?.state ?: DataState.TODO
        set(value) { livenessData?.state = value }
    override val fileData: FileDataInterface
        get() = livenessData?.blob ?: com.ixrerex.core.data.scan.FileData()
    override val hasData: Boolean get() = livenessData?.frames?.isNotEmpty() == true || fileData.hasData

    override fun getDataState(classifier: String): DataState? = dataState
    override fun setDataState(classifier: String, state: DataState) { dataState = state }

    override fun clear() {
        super.clear()
        livenessData = null
    }
}
