package devicecontract

import mvp.RxSchedulers

/**
 * 设备详情: removes one signed-in device.
 */
abstract class IDeviceDetailPresenter : RxSchedulers<DeviceDetailView>() {
    abstract fun deleteDevice(deviceId: String)
}
