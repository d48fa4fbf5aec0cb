// Stand-in for the ixrerex SDK's backend manager: the settings of its calls, and where their answers go.
package com.ixrerex.core.api

import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.persistence.DataManager

open class BackendManager(
    dataManager: DataManager,
    private val onResultListener: (ApiCallDataModel<*>, Any) -> Unit = { _, _ -> },
    private val onErrorListener: (ApiCallDataModel<*>, Throwable) -> Unit = { _, _ -> }
) : ApiCallSettings(dataManager) {

    /** Certificates are pinned unless the app turns it off. */
    var keyPinning: Boolean = true

    fun determineKeyPinning(): Boolean = keyPinning

    fun onResult(model: ApiCallDataModel<*>, result: Any) = onResultListener(model, result)

    fun onError(model: ApiCallDataModel<*>, error: Throwable) = onErrorListener(model, error)
}
