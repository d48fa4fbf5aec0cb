/*
 * Contract for the device detail view; it reports the deleted device's id.
 */
package devicecontract

import mvp.BaseView

/**
 * 设备详情界面
 */
interface DeviceDetailView : BaseView {
    fun onDeleteResult(deviceId: String)
}
