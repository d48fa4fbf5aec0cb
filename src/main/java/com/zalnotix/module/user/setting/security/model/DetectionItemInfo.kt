/*
 * Holds one network check's kind and its result code, and turns them into a label, a result text
 * and a colour. checkResult starts at -1, which shows the undetected text and T2 colour until a
 * code from 1 to 4 is set.
 */
package com.zalnotix.module.user.setting.security.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.zalnotix.module.user.R

/**
 *
 * 网络状态检测数据实体类
 *
 */

data class DetectionItemInfo(val checkType: Int, var checkResult: Int = -1) {

    fun getContent(context: Context): Pair<String, String>? {
        val resultStr = when (checkResult) {
            1 -> context.getString(R.string.network_normal)
            2 -> context.getString(R.string.network_slow)
            3 -> context.getString(R.string.network_indicator_high)
            4 -> context.getString(R.string.network_abnormal)
            else -> context.getString(R.string.network_undetected)
        }
        // Any checkType other than 0, 1 or 2 yields null; for example, checkType 2 with
        // checkResult 2 gives the latency label paired with the slow text.
        return when (checkType) {
            0 -> Pair(context.getString(R.string.network_environment), resultStr)
            1 -> Pair(context.getString(R.string.interface_request), resultStr)
            2 -> Pair(context.getString(R.string.network_latency), resultStr)
            else -> null
        }
    }

    fun getResultColor(context: Context) = ContextCompat.getColor(
        context,
        when (checkResult) {
            1 -> R.color.color_G1
            // Results 2, 3 and 4 share the O1 colour; only 1 gets G1.
            2, 4, 3 -> R.color.color_O1
            else -> R.color.color_T2
        }
    )
}
