/*
 * Describes one page of deposit results; the page counters start at zero, and the nested
 * ResultListBean holds the fields of each deposit.
 */
package com.zalnotix.module.trade.funds.model

class DepositListInfo(){
    var currentPage : Int = 0
    var pageSize : Int = 0
    var total : Int = 0

    /**
     * Numbers default to 0.0 and strings to null, so an unset amount looks the same as a real
     * zero; allowReApply starts false. The class is nested, not inner, so it does not need an
     * outer instance.
     */
    class ResultListBean {
        var id : Long = 0L
        var status: String? = null
        var datetime: String? = null
        var realAmount = 0.0
        var exchangeRate = 0.0
        var amount = 0.0
        var currencyCode: String? = null
        var method: String? = null
        var bankName: String? = null
        var bankCode: String? = null
        var realPaymentAmount = 0.0
        var paymentAmount = 0.0
        var paymentCurrencyCode: String? = null
        var realExchangeRate = 0.0
        var methodType: String? = null
        var allowReApply = false
        var type: String? = null
        var transId: String? = null

    }
}
