/*
 * Describes one device's login session and formats its ISO login time as a date, a long timestamp,
 * or a date and time that uses a Context. isCurrentDevices marks the device in use by matching
 * deviceId against the deviceId request header.
 */
package com.zalnotix.module.user.setting.security.model

import android.content.Context
import app.appinfo.RequestHeaders
import app.util.DateUtils
import java.io.Serializable

/**
 *
 * 登录设备信息实体类
 *
 */

const val DEVICE_TITLE = 1

const val DEVICE_CONTENT = 2

data class LoginDevicesInfo(
    var deviceId: String,
    var deviceName: String?,
    var system: String,
    var loginTime: String,
    var ip: String?,
    var area: String?,
    var onlineStatus: Boolean /*在线状态 true 登录中 false 登出*/
) : Serializable {

    /**
     * Builds a record carrying only a name; every other string is empty and onlineStatus is false.
     */
    constructor(name: String) : this("", name, "", "", "", "", false)

    fun getDeviceTimeYMD(): String = DateUtils.formatIsoAs(loginTime, DateUtils.DatePattern.NORMAL)


    /**
     * History rows use the fixed LONG pattern, while other rows pass the Context to the formatter.
     */
    fun getDeviceTimeYMDHMS(context: Context, isHistory: Boolean) =
        if (isHistory) DateUtils.formatIsoTime(loginTime, DateUtils.TimePattern.LONG)
        else DateUtils.formatDateAndTime(context, loginTime)

    fun isCurrentDevices(): Boolean {
        return RequestHeaders.getHeader("deviceId") == deviceId
    }
}
