/*
 * Wraps a login device record with a row type so a multi-type list adapter can pick its layout.
 */
package com.zalnotix.module.user.setting.security.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 *
 * 登录设备实体类
 *
 */

data class LoginDeviceItem(
    private val itemType: Int,
    val loginDevicesInfo: LoginDevicesInfo
) : MultiItemEntity, Serializable {

    override fun getItemType(): Int = itemType
}
