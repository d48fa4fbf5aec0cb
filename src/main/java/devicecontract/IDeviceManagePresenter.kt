package devicecontract

import mvp.RxSchedulers

/**
 * 设备列表/登录历史: loads the signed-in devices (true) or the sign-in history (false).
 */
abstract class IDeviceManagePresenter : RxSchedulers<DeviceManageView>() {
    abstract fun loadDevicesInfo(isLoadDevices: Boolean)
}
