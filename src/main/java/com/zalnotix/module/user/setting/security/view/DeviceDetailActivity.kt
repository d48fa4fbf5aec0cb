/*
 * Shows the details of one login device, received as a serialized LoginDevicesInfo extra, and lets
 * the user delete it through the bound DeviceDetailPresenter. initData reads the extra and fills
 * in the name, time, area and IP. The delete button sends the device id to the presenter, which
 * answers through onDeleteResult. Deleting the current device shows a re-login toast and runs the
 * app provider's upgrade check, whose callback closes every activity except the main one. Deleting
 * any other device returns RESULT_OK with the id to the caller and finishes.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ActivityStackManager
import app.util.ToastUtils
import locator.ServiceLocator2
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.LayoutDeviceInfoBinding
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo
import com.zalnotix.module.user.setting.security.presenter.DeviceDetailPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import devicecontract.DeviceDetailView
import devicecontract.IDeviceDetailPresenter

/**
 * 设备详情
 */
@PresenterBinding(DeviceDetailPresenter::class)
class DeviceDetailActivity : MvpVBActivity<LayoutDeviceInfoBinding, DeviceDetailView, IDeviceDetailPresenter>(),
  DeviceDetailView {
  var deviceInfo: LoginDevicesInfo? = null
  /**
   * Set once in initData so that onDeleteResult can choose between the re-login path and returning
   * to the list; it stays false when no extra was passed.
   */
  private var currentDevice = false
  override fun initListener() {
    binding.tvDeleteDevice.setOnClickListener {
      // Without the extra nothing was displayed, so the click is ignored rather than sending a
      // delete with no id.
      if (deviceInfo == null) return@setOnClickListener
      presenterHelper.presenter?.deleteDevice(deviceInfo!!.deviceId)
    }
  }

  override fun initView() {
  }

  override fun initData() {
    deviceInfo = intent.getSerializableExtra(PARAM_DEVICE_INFO) as LoginDevicesInfo?
    if (deviceInfo != null) {
      currentDevice = deviceInfo!!.isCurrentDevices()
      binding.tvModelTitleDesc.text = deviceInfo!!.deviceName
      binding.tvTimeDesc.text = deviceInfo!!.getDeviceTimeYMDHMS(this, false)
      binding.tvAreaDesc.text = deviceInfo!!.area
      binding.tvIpAddressDesc.text = deviceInfo!!.ip
    }
  }

  override fun onDeleteResult(deviceId: String) {
    ToastUtils.show(getString(if (currentDevice) R.string.relogin_alert else R.string.delete_success))
    if (currentDevice) {
      (ServiceLocator2.getInstance().appProvider).checkForUpgrade(
        this,
        LogoutCallback(this)
      )
    } else {
      // DeviceManageActivity's launcher reloads only when the result carries data, so this extra
      // both names the deleted device and keeps that data non-null.
      setResult(RESULT_OK, Intent().putExtra(DeviceHistoryActivity.DEVICE_ID, deviceId))
      finish()
    }
  }

  @SensorsDataInstrumented
  override fun onClick(v: View) {
    FTAutoTrack.trackViewOnClick(DeviceDetailActivity::class.java, v)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  private class LogoutCallback : CallBack<Any?>() {
    override fun complete(data: Any?) {
      // Runs after the upgrade check completes and leaves only the main activity open, which also
      // closes this screen.
      ActivityStackManager.getInstance().finishActivitiesExceptMain()
    }
  }

  companion object {
    private const val PARAM_DEVICE_INFO = "param_device_info"
    fun startActivity(context: Context, info: LoginDevicesInfo) {
      context.startActivity(
        Intent(
          context,
          DeviceDetailActivity::class.java
        ).putExtra(PARAM_DEVICE_INFO, info)
      )
    }
    /**
     * Builds the same intent as startActivity without launching it, so a caller can start the
     * screen through an ActivityResultLauncher and receive the delete result.
     */
    fun startActivityIntent(context: Context, info: LoginDevicesInfo) =
      Intent(
            context,
            DeviceDetailActivity::class.java
          ).putExtra(PARAM_DEVICE_INFO, info)
  }
}
