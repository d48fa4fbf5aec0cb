/*
 * Serializable parameter bundle that carries display text, api credentials, flow settings and
 * capture flags. Callers either pass every required field to the primary constructor or use the
 * short constructor, which needs only a country and an access token.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

/**
 * type, apiToken, apiSecret, dataCenter, accessToken, applicantId, flowName, riskLevel, front and
 * disableAlbum have no defaults, so every primary-constructor call must supply them.
 */
data class PictureParamInfo(
        val title: String = "",
        val description: String = "",
        val showSampleType: Int? = 3,
        val channel: String = "",
        val country: String = "",
        val type: String,
        val apiToken: String,
        val apiSecret: String,
        val dataCenter: String?,
        val accessToken: String?,
        val applicantId: String?,
        val flowName: String,
        val riskLevel: String,
        val front: Int,
        val disableAlbum: Int,
        val skipConfirm: Boolean = true,
        val useIdAddress: Boolean? = null, // 是否使用证件上识别的地址（默认为空）
        var ixrerexPurpose: String? = "",
) : Serializable {

    /**
     * Sets the other required strings to empty and front and disableAlbum to 0. skipConfirm
     * becomes false here, although the primary default is true, and useIdAddress stays null.
     */
    constructor(country: String, accessToken: String?) : this(
        title = "",
        description = "",
        showSampleType = 3,
        channel = "",
        country = country,
        type = "",
        apiToken = "",
        apiSecret = "",
        dataCenter = "",
        accessToken = accessToken,
        applicantId = "",
        flowName = "",
        riskLevel = "",
        front = 0,
        disableAlbum = 0,
        skipConfirm = false,
        ixrerexPurpose = "",
    )

    override fun toString(): String {
        return "PictureParamInfo(" +
                "title=$title, description=$description, showSampleType=$showSampleType, " +
                "channel=$channel, country=$country, type=$type, apiToken=$apiToken, " +
                "apiSecret=$apiSecret, dataCenter=$dataCenter, accessToken=$accessToken, " +
                "applicantId=$applicantId, flowName=$flowName, riskLevel=$riskLevel, front=$front, " +
                "disableAlbum=$disableAlbum, skipConfirm=$skipConfirm, " +
                "useIdAddress=$useIdAddress, ixrerexPurpose=$ixrerexPurpose)"
    }
}
