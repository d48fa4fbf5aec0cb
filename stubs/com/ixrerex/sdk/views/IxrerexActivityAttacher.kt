// Stand-in for the ixrerex SDK's attacher of a scan part to its host activity (camera preview and lifecycle): no camera here, so it only records which part the activity hosts.
package com.ixrerex.sdk.views

import androidx.fragment.app.FragmentActivity
import com.ixrerex.sdk.scanpart.IxrerexScanPart

class IxrerexActivityAttacher(val activity: FragmentActivity) {
    var attached: IxrerexScanPart? = null
        private set

    fun attach(scanPart: IxrerexScanPart) {
        attached = scanPart
    }
}
