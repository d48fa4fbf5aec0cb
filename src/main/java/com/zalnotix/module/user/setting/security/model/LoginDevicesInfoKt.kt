/*
 * Integer codes that tell device-list title rows apart from content rows.
 */
@file:JvmName("LoginDevicesInfoKt")

package com.zalnotix.module.user.setting.security.model

/**
 * @description 设备项类型
 */
const val DEVICE_TITLE = 1
const val DEVICE_CONTENT = 2
