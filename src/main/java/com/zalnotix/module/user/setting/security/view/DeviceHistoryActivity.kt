/*
 * Shows the login history as a list grouped by day. initData asks the bound DeviceManagePresenter
 * for devices, passing false. onDevicesLoaded sorts them newest first, buckets them by their
 * year-month-day string and drops repeats of the same device on the same day. It then flattens
 * each bucket into a type-1 heading row followed by type-2 device rows for DeviceHistoryAdapter in
 * history mode.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import devicecontract.DeviceManageView
import devicecontract.IDeviceManagePresenter
import app.util.DateUtils
import java.util.Comparator

/**
 * 登录历史
 */
@PresenterBinding(DeviceManagePresenter::class)
class DeviceHistoryActivity :
  MvpVBActivity<LayoutDeviceManagerBinding, DeviceManageView, IDeviceManagePresenter>(),
  DeviceManageView {
  private var adapter: DeviceHistoryAdapter? = null
  override fun initListener() {}
  override fun initView() {
    binding.titleView.setTitle(R.string.login_history)
    binding.tvDesc.setText(R.string.login_history_desc)
  }

  override fun initData() {
    // History mode hides the arrow, uses smaller headings and passes true to the time formatter;
    // no item click listener is set here, so rows do not open details.
    adapter = DeviceHistoryAdapter(true)
    binding.rvDevices.layoutManager = LinearLayoutManager(this)
    adapter?.bindToRecyclerView(binding.rvDevices)

    presenterHelper.presenter?.loadDevicesInfo(false)
  }

  override fun onDevicesLoaded(devices: List<LoginDevicesInfo>) {
    val devicesTemp = arrayListOf<LoginDeviceItem>()
    // mutableMapOf keeps insertion order, and days are inserted in sorted order, so groups appear
    // newest day first.
    val tempMap = mutableMapOf<String, MutableList<LoginDevicesInfo>>()
    val idLocal: MutableList<String> = mutableListOf()
    devices.sortedWith(LoginTimeDescComparator()).forEach {
      val timeStr = it.getDeviceTimeYMD()
      // The key pairs the day with the device id. If device A logs in twice on one day, the key
      // repeats and only the first, newest, entry is kept; a login on another day gets its own
      // row.
      val id = "${timeStr}_${it.deviceId}"
      if (!tempMap.containsKey(timeStr)) {
        idLocal.add(id)
        tempMap[timeStr] = mutableListOf(it)
      } else if (!idLocal.contains(id)) {
        val devicesTemp = tempMap[timeStr]
        devicesTemp?.let { devicesLocal ->
          idLocal.add(id)
          devicesLocal.add(it)
        }
      }
    }

    tempMap.forEach { (timeStr, devices) ->
      if (timeStr.isNotEmpty() && !devices.isNullOrEmpty()) {
        // The adapter shows a heading row's deviceName as the title, so the day string is wrapped
        // in a LoginDevicesInfo.
        devicesTemp.add(LoginDeviceItem(1, LoginDevicesInfo(timeStr)))
        devices.forEach {
          devicesTemp.add(LoginDeviceItem(2, it))
        }
      }
    }
    adapter?.setNewData(devicesTemp)
  }

  @SensorsDataInstrumented
  override fun onClick(v: View) {
    FTAutoTrack.trackViewOnClick(DeviceHistoryActivity::class.java, v)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  /**
   * Compares parsed login times with the arguments swapped, which sorts in descending order,
   * newest first.
   */
  class LoginTimeDescComparator : Comparator<LoginDevicesInfo> {
    override fun compare(o1: LoginDevicesInfo, o2: LoginDevicesInfo): Int {
      val lt1 = DateUtils.parseIsoToMillis(o1.loginTime)
      val lt2 = DateUtils.parseIsoToMillis(o2.loginTime)
      return compareValues(lt2, lt1)
    }
  }

  companion object {
    fun startActivity(context: Context) {
      context.startActivity(Intent(context, DeviceHistoryActivity::class.java))
    }

    const val DEVICE_ID = "device_id"
  }
}
