/*
 * Gson maps JSON keys "1" to "7" onto the weekday lists, Monday first.
 */
package com.zalnotix.module.trade.trade.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each day defaults to null, not an empty list, so a key missing from the JSON leaves that day
 * null.
 */
data class WeekTradeInfo(
        @SerializedName("1") var monday: List<String>? = null,
        @SerializedName("2") var tuesday: List<String>? = null,
        @SerializedName("3") var wednesday: List<String>? = null,
        @SerializedName("4") var thursday: List<String>? = null,
        @SerializedName("5") var friday: List<String>? = null,
        @SerializedName("6") var saturday: List<String>? = null,
        @SerializedName("7") var sunday: List<String>? = null
) : Serializable
