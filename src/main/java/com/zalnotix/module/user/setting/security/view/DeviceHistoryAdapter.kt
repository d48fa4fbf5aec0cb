/*
 * Renders the flat list of LoginDeviceItem rows built by the device screens: type 1 is a day or
 * status heading, and type 2 is a device. historyMode is fixed at construction and switches
 * between the login-history look (13dp headings, no arrow, true passed to the time formatter) and
 * the device-management look (15dp headings, right arrow). Spacing depends on a row's position and
 * its neighbour, so every bind recomputes padding and margins.
 */
package com.zalnotix.module.user.setting.security.view

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.setting.security.model.LoginDeviceItem

class DeviceHistoryAdapter(val historyMode: Boolean) :
  BaseMultiItemQuickAdapter<LoginDeviceItem, BaseViewHolder>(null) {

  init {
    addItemType(1, R.layout.item_device_title)//标题
    addItemType(2, R.layout.item_device_content)//内容
  }

  override fun convert(helper: BaseViewHolder, item: LoginDeviceItem) {
    val layoutPosition = helper.layoutPosition
    when (item.itemType) {
      1 -> {
        val titleView = helper.getView<TextView>(R.id.tvTitle)
        // The heading at position 0 gets no top padding and later headings get 32dp, which
        // separates groups without a gap above the list.
        val start: Int = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
        //左 上 右 下
        val top: Int =
          ViewUtils.dimenToPixelSize(if(layoutPosition == 0) R.dimen.base0dp else R.dimen.base32dp)
        val end: Int = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
        val bottom: Int = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        titleView.setPaddingRelative(start, top, end, bottom)
        titleView.text = item.loginDevicesInfo.deviceName
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(if(historyMode)R.dimen.base13dp else R.dimen.base15dp).toFloat())
      }

      2 -> {
        val ivModel = helper.getView<ImageView>(R.id.ivModel)
        val ivRightArrow = helper.getView<ImageView>(R.id.ivRightArrow)
        UiUtils.mirrorViewIfRtl(ivRightArrow)
        // The system string is compared in lowercase; anything other than android or ios,
        // including an empty string, gets the PC icon.
        val systemType = item.loginDevicesInfo.system.lowercase()
        ivModel.setImageResource(if (systemType == "android" || systemType == "ios") R.drawable.ic_model_phone else R.drawable.ic_model_pc)

        helper.setText(R.id.tvName, item.loginDevicesInfo.deviceName)
        helper.setText(R.id.tvTime, UiUtils.wrapRtlText(item.loginDevicesInfo.getDeviceTimeYMDHMS(mContext, historyMode)))
        ivRightArrow.visibility = if(historyMode)View.GONE else View.VISIBLE
        // Shows the current-device label only on the row for which isCurrentDevices is true.
        helper.setVisible(R.id.tvCurrent, item.loginDevicesInfo.isCurrentDevices())

        // A device row directly after another device row gets a 12dp top margin, and one after a
        // heading gets zero. Zero is set explicitly because recycled views keep their old margin.
        // At position 0, getOrNull returns null, so the margin is zero.
        val previousItem = data.getOrNull(layoutPosition - 1)
        val previousIsContent = previousItem != null && previousItem.itemType == 2
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = ViewUtils.dimenToPixelSize(if(previousIsContent) R.dimen.base12dp else R.dimen.base0dp)
        helper.itemView.layoutParams = layoutParams
      }

      else -> {}
    }
  }
}
