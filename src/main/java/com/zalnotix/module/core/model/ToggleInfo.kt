/*
 * Holds feature switches that Gson fills from the JSON keys named in SerializedName, and turns
 * some of them into display decisions. The order-award check combines the isOrderAward flag with
 * the current user from ServiceLocator2 and the eIDV status held in AppState. The two switch
 * helpers each pair a flag with a RequestHeaders lite check. Constructor defaults leave most
 * switches off, with onekey_open and order_award on.
 */
package com.zalnotix.module.core.model

import app.appinfo.RequestHeaders
import com.google.gson.annotations.SerializedName
import com.zalnotix.module.core.constants.AppState
import java.io.Serializable
import locator.ServiceLocator2

data class ToggleInfo(
    var hasInit: Boolean = false,
    @SerializedName("ob_brand")
    val obBrand: Boolean = false,
    @SerializedName("ob_skip")
    val obSkip: Boolean = false,
    @SerializedName("switch_standard")
    val isSwitchStandard: Boolean = false,
    @SerializedName("tradelist_more")
    val isTradeListMore: Boolean = false,
    @SerializedName("strategy_report")
    val isShowStrategyReport: Boolean = false,
    @SerializedName("order_pl")
    val isOrderPl: Boolean = false,
    @SerializedName("ops_loop")
    val isOpsLoop: Boolean = false,
    @SerializedName("poa_config")
    val isPoaConfig: Boolean = false,
    @SerializedName("activity_conversion")
    val isActivityConversion: Boolean = false,
    @SerializedName("order_coupon")
    val isOrderCouponOpen: Boolean = false,
    @SerializedName("whatsapp_guide")
    val isWhatsAppGuideOpen: Boolean = false,
    @SerializedName("whatsapp_verify")
    val isWhatsAppVerifyOpen: Boolean = false,
    @SerializedName("country_force")
    val isCountryForce: Boolean = false,//国家—必填
    @SerializedName("onekey_open")
    val isQuickOpenEnable: Boolean = true,//是否支持一键交易
    @SerializedName("batch_tpsl")
    val isBatchTpslEnable: Boolean = false,
    @SerializedName("deposit_verify")
    val isDepositVerifyEnable: Boolean = false,
    @SerializedName("app_home_conversion")
    val isHomeConversionEnable: Boolean = false,
    @SerializedName("kyc_suc_page_app")
    val isKycDialogTypeB: Boolean = false,
    @SerializedName("afa_sponsor")
    val isAfaSponsor: Boolean = false,
    @SerializedName("order_award")
    val isOrderAward: Boolean = true,
    @SerializedName("feed_for_you")
    val isFeedForYou: Boolean = false,
    @SerializedName("default_lots")
    val isLotCalOpen: Boolean = false, //手数计算器开关
    @SerializedName("deposit_limit")
    val isDepositLimit: Boolean = false,
    @SerializedName("order_award_quick_choose")
    val isAwardQuickChoose: Boolean = false,//领取金额快速操作

) : Serializable {
    fun isOrderAwardNotOpen(): Boolean {
        return !this.isOrderAward
    }

    /**
     * @return boolean 是否显示推广计划 在ASIC、CySEC展示为：审核通过则展示；其余和ToggleInfo.isOrderAward一致
     */
    fun isOrderAwardShow(): Boolean {
        // With no user provider, the apply block is skipped and the method ends at return false.
        ServiceLocator2.getInstance().userProvider?.apply {
            // An SMS-verified user never gets true, whatever the flag or account name.
            if (isSmsVerified) {
                return false
            }
            val name = accountName
            // A null eIDV status counts as not verified, since null == true is false.
            val isEidvPass = AppState.eidvVerifyStatus?.isVerified() == true
            if (name == "ASIC") {
                //在ASIC、CySEC展示为：审核通过则展示
                return this@ToggleInfo.isOrderAward && isEidvPass
            }
            if (name == "CySEC") {
                //在ASIC、CySEC展示为：审核通过则展示
                return this@ToggleInfo.isOrderAward && isEidvPass
            }
            // Any other account name follows the flag alone.
            return this@ToggleInfo.isOrderAward
        }
        return false
    }

    // Each helper is true only when both the lite check and its flag are true.
    fun isShowSwitchStandard() = RequestHeaders.isLiteSupported() && isSwitchStandard
    fun isShowTradeListMore() = RequestHeaders.isLiteMode() && isTradeListMore

}
