package com.ixrerex.core.network

import com.ixrerex.core.network.ale.AleKeys
import com.ixrerex.sdk.enums.IxrerexDataCenter

class DefaultBackendConfig : BackendConfigInterface {
    val euConfig = BackendSettings(DataCenterRegion.EU_BACKEND, AleKeys.EU_KEY_ID, AleKeys.EU_PUBLIC_KEY)
    val usConfig = BackendSettings(DataCenterRegion.US_BACKEND, AleKeys.US_KEY_ID, AleKeys.US_PUBLIC_KEY)
    val sgConfig = BackendSettings(DataCenterRegion.SG_BACKEND, AleKeys.SG_KEY_ID, AleKeys.SG_PUBLIC_KEY)

    override fun get(dataCenter: IxrerexDataCenter): BackendSettings {
        // The when covers every IxrerexDataCenter, so a new data center will not compile until it
        // gets a branch here.
        return when (dataCenter) {
            IxrerexDataCenter.EU -> euConfig
            IxrerexDataCenter.US -> usConfig
            IxrerexDataCenter.SG -> sgConfig
        }
    }
}
