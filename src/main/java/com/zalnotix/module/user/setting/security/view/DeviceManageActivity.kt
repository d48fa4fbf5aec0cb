/*
 * Lists the account's login devices in an online section and an offline section, each under a
 * heading row and sorted newest login first, using DeviceHistoryAdapter in management mode.
 * Devices come from the bound DeviceManagePresenter, called with true. Tapping a device opens
 * DeviceDetailActivity through a result launcher, and a RESULT_OK reply that carries data reloads
 * the list so that a deleted device disappears. A link opens the separate login-history screen.
 * The launcher is registered in onCreate and released in onDestroy.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.KeyValueStore
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.LayoutDeviceManagerBinding
import com.zalnotix.module.user.setting.security.model.LoginDeviceItem
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo
import com.zalnotix.module.user.setting.security.presenter.DeviceManagePresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Comparator
import devicecontract.DeviceManageView
import devicecontract.IDeviceManagePresenter
import app.util.DateUtils

/**
 * 设备列表
 * 在线登录设备、离线登录设备
 */
@PresenterBinding(DeviceManagePresenter::class)
class DeviceManageActivity :
  MvpVBActivity<LayoutDeviceManagerBinding, DeviceManageView, IDeviceManagePresenter>(),
  DeviceManageView {
  private var adapter: DeviceHistoryAdapter? = null
  private var resultLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * Holds the latest list from the presenter; item clicks do nothing until onDevicesLoaded has set
   * it.
   */
  var devices: List<LoginDevicesInfo>? = null

  override fun initListener() {
    binding.tvScanHistory.setOnClickListener {
      DeviceHistoryActivity.startActivity(this)
    }
  }

  override fun initView() {
    // Stores a flag recording that the device-management screen has been opened.
    KeyValueStore.putBoolean("enter_device_manage",true,false)
    binding.titleView.setTitle(R.string.device_management)
    binding.tvDesc.setText(R.string.device_management_desc)
    binding.tvScanHistory.visibility = View.VISIBLE
  }

  override fun initData() {
    adapter = DeviceHistoryAdapter(false)
    binding.rvDevices.layoutManager = LinearLayoutManager(this)
    adapter?.bindToRecyclerView(binding.rvDevices)
    // Opening any item redraws the rows before showing details.
    adapter?.setOnItemClickListener { _, _, pos ->
      // 跳转到设备详情界面
      devices?.let {
        adapter?.notifyDataSetChanged()
        // pos comes from the adapter's own click, so it indexes the current data; the non-null
        // assertion relies on that.
        val deviceItem = adapter?.getItem(pos)!!
        // Each heading row wraps a new LoginDevicesInfo that is not in devices, so this identity
        // check lets only real device rows open the detail screen.
        if (it.none { info -> info === deviceItem.loginDevicesInfo }) return@let
        val intent = DeviceDetailActivity.startActivityIntent(this, deviceItem.loginDevicesInfo)
        resultLauncher?.launch(intent)
      }
    }

    presenterHelper.presenter?.loadDevicesInfo(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registration has to happen during creation, because the Activity Result API rejects
    // registering once the activity is started.
    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      result.data?.let {
        when (result.resultCode) {
          RESULT_OK -> {
            // 刷新设备信息
            presenterHelper.presenter?.loadDevicesInfo(true)
          }

          else -> {}
        }
      }
    }
  }

  /**
   * Keeps the list for the click identity check before building rows; each call replaces all rows
   * through setNewData.
   */
  override fun onDevicesLoaded(devices: List<LoginDevicesInfo>) {
    this.devices = devices
    val devicesTemp = arrayListOf<LoginDeviceItem>()
    val onlineDevices = arrayListOf<LoginDevicesInfo>()
    // Each device goes into exactly one section according to onlineStatus. An empty section adds
    // no heading, so an empty list shows no rows at all.
    devices.forEach {
      if (it.onlineStatus) {
        onlineDevices.add(it)
      }
    }

    if (onlineDevices.isNotEmpty()) {
      // 先加在线
      devicesTemp.add(LoginDeviceItem(1, LoginDevicesInfo(getString(R.string.online_device))))
      onlineDevices.sortedWith(OnlineLoginTimeComparator()).forEach {
        devicesTemp.add(LoginDeviceItem(2, it))
      }
    }

    val offlineDevices = arrayListOf<LoginDevicesInfo>()
    devices.forEach {
      if (!it.onlineStatus) {
        offlineDevices.add(it)
      }
    }

    if (offlineDevices.isNotEmpty()) {
      // 再加离线
      devicesTemp.add(LoginDeviceItem(1, LoginDevicesInfo(getString(R.string.offline_device))))
      offlineDevices.sortedWith(OfflineLoginTimeComparator()).forEach {
        devicesTemp.add(LoginDeviceItem(2, it))
      }
    }

    adapter?.setNewData(devicesTemp)
  }

  @SensorsDataInstrumented
  override fun onClick(v: View) {
    FTAutoTrack.trackViewOnClick(DeviceManageActivity::class.java, v)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  /**
   * Both comparators order by parsed login time with the arguments swapped, so both sections list
   * the newest login first.
   */
  class OfflineLoginTimeComparator : Comparator<LoginDevicesInfo> {
    override fun compare(o1: LoginDevicesInfo, o2: LoginDevicesInfo): Int {
      val lt1 = DateUtils.parseIsoToMillis(o1.loginTime)
      val lt2 = DateUtils.parseIsoToMillis(o2.loginTime)
      return compareValues(lt2, lt1)
    }
  }

  class OnlineLoginTimeComparator : Comparator<LoginDevicesInfo> {
    override fun compare(o1: LoginDevicesInfo, o2: LoginDevicesInfo): Int {
      val lt1 = DateUtils.parseIsoToMillis(o1.loginTime)
      val lt2 = DateUtils.parseIsoToMillis(o2.loginTime)
      return compareValues(lt2, lt1)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unregisters the launcher from the activity's result registry and drops the reference.
    resultLauncher?.unregister()
    resultLauncher = null
  }

  companion object {
    fun startActivity(context: Context) {
      context.startActivity(Intent(context, DeviceManageActivity::class.java))
    }
  }
}
