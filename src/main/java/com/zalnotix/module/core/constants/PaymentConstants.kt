/*
 * Fixed payment settings: two accepted card schemes, two authentication modes, and a gateway map
 * keyed by "gateway" and "gatewayMerchantId".
 */
package com.zalnotix.module.core.constants

object PaymentConstants {
    
    // 支持的卡类型
    val supportedCardSchemes = listOf("MASTERCARD", "VISA")
    
    // 3DS模式
    val threeDsModes = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
    
    // 支付网关配置
    val gatewayConfig = mapOf(
        "gateway" to "worldpay",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )
}
