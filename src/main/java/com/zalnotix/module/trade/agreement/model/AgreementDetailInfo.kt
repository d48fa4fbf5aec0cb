/*
 * Agreement prompt data: title, description, two button labels and an optional list of named
 * document links.
 */
package com.zalnotix.module.trade.agreement.model

data class AgreementDetailInfo(
    val title: String,
    val description: String,
    val agreement: List<AgreementItem>? = null,
    val button_left: String,
    val button_right: String
) {
    data class AgreementItem(
        val name: String,
        val url: String
    )
}
