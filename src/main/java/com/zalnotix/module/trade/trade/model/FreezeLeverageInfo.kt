/*
 * Records a frozen leverage and its start and end times.
 */
package com.zalnotix.module.trade.trade.model

import java.io.Serializable

data class FreezeLeverageInfo(
    val leverage: Int,//冻结杆杠
    val startDateTime: String,//开始时间
    val endDateTime: String//结束时间
) : Serializable
