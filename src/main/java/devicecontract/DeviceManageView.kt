/*
 * Contract for the device list view: it receives the loaded sign-in devices.
 */
package devicecontract

import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo
import mvp.BaseView

/**
 * 设备列表界面
 */
interface DeviceManageView : BaseView {
    fun onDevicesLoaded(devices: List<LoginDevicesInfo>)
}
