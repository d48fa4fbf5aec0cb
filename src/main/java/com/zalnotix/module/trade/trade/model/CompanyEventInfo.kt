/*
 * Turns one corporate-action record into localized display text. It works from a numeric event
 * code, a trade date, ratios and amounts. generateInnerEvents picks one or two builder methods by
 * event code. Each builder loads a string resource, fills placeholder tokens such as *STOCK* and
 * *TIME*, and picks a before or after template from occurPeriod. generateNoticeInfo then wraps
 * each InnerEvent as an InstrumentNoticeInfo and puts the formatted trade date in front of the
 * right-hand text. Builders read the mutable fields when called, so changes made to stockName,
 * share or the currency codes show up the next time text is generated.
 */
package com.zalnotix.module.trade.trade.model

import android.content.Context
import android.text.TextUtils
import app.util.DateUtils
import app.util.NumberFormatter
import com.zalnotix.module.core.R
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import java.io.Serializable
import java.math.BigDecimal

/**
 * finalPerDividend, dividend, oddLots and futureRollover reach getFormatValue and are parsed with
 * BigDecimal, so they must hold decimal text when their template is used, or NumberFormatException
 * is thrown. per and share are inserted as raw text and are never parsed.
 */
data class CompanyEventInfo(
    val tradeDate: String,
    val event: Int,
    val per: String,
    var share: String,
    var perDividend: String,
    val oddLots: String,
    val dividend: String?,
    val futureRollover: String?,
    var occurPeriod: Int,
    var stockName: String,
    var currency: String?,
    var perCurrencyCode: String,
    var dividendCurrencyCode: String,
    var finalPerDividend: String
) : Serializable {

    /**
     * Built only by the builders below; innerPeriod always copies occurPeriod, and leftName,
     * rightDesc and infoDesc become the notice title, date suffix and detail in
     * generateNoticeInfo.
     */
    data class InnerEvent(val leftName: String, val rightDesc: String, val infoDesc: String, val innerPeriod: Int) :
        Serializable

    /**
     * Puts the currency code directly in front of the formatted number with no separator, so a
     * code of USD and a value of 0.25 give USD followed by the formatted 0.25; the code defaults
     * to perCurrencyCode.
     */
    private fun getFormatValue(value: String, currencyCode: String = perCurrencyCode): String {
        return currencyCode + NumberFormatter.formatWithDefaults(BigDecimal(value), false)
    }

    /**
     * When occurPeriod is 0, the before templates show finalPerDividend in perCurrencyCode; any
     * other value picks the after templates, which show dividend in dividendCurrencyCode, with a
     * null dividend shown as 0.
     */
    private fun getDividendInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.left_dividend_name)
        val rightDesc = if (occurPeriod == 0) context.getString(R.string.right_per_dividend_before_desc)
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
        else context.getString(R.string.right_dividend_money_desc)
            .replace("*DIVIDEND*", getFormatValue(dividend ?: "0", dividendCurrencyCode))
        // The after detail text fills both the per-share amount and the total, with each amount
        // using its own currency code.
        val infoDesc = if (occurPeriod == 0) context.getString(R.string.dividend_brief_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
        else context.getString(R.string.dividend_after_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
            .replace("*DIVIDEND*", getFormatValue(dividend ?: "0", dividendCurrencyCode))
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * Follows getDividendInfo with index-specific strings, but its after detail template gets only
     * *PERDIVIDEND* filled, while the total dividend appears only in rightDesc.
     */
    private fun getIndicesDividendInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.indices_dividend)
        val rightDesc = if (occurPeriod == 0) context.getString(R.string.right_per_indices_dividend_before_desc)
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
        else context.getString(R.string.right_dividend_money_desc)
            .replace("*DIVIDEND*", getFormatValue(dividend ?: "0", dividendCurrencyCode))
        val infoDesc = if (occurPeriod == 0) context.getString(R.string.indices_dividend_brief_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
        else context.getString(R.string.indices_dividend_after_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PERDIVIDEND*", getFormatValue(finalPerDividend))
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * rightDesc is the same before and after the event; only infoDesc changes with occurPeriod and
     * oddLots.
     */
    private fun getStockSplitInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.left_stock_split_name)
        val rightDesc = context.getString(R.string.right_stock_split_desc)
            .replace("*PER*", per)
            .replace("*SHARE*", share)
        // After the event, an empty oddLots or the exact text "0" picks the template without odd
        // lots; any other text, even "0.00", picks the odd-lot template and is formatted as an
        // amount in perCurrencyCode.
        val infoDesc = if (occurPeriod == 0) context.getString(R.string.stock_split_brief_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PER*", per)
            .replace("*SHARE*", share)
        else if (TextUtils.isEmpty(oddLots) || oddLots == "0")
            context.getString(R.string.stock_split_no_oddlots_after_event_info)
                .replace("*STOCK*", stockName)
                .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
                .replace("*PER*", per)
                .replace("*SHARE*", share)
        else context.getString(R.string.stock_split_after_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PER*", per)
            .replace("*SHARE*", share)
            .replace("*ODDLOTS*", getFormatValue(oddLots))
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * Same branching as getStockSplitInfo, including the odd-lot test, but with the joint-stock
     * string resources.
     */
    private fun getJointStockInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.left_joint_stock_name)
        val rightDesc = context.getString(R.string.right_joint_stock_desc)
            .replace("*PER*", per)
            .replace("*SHARE*", share)
        val infoDesc = if (occurPeriod == 0) context.getString(R.string.joint_stock_brief_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PER*", per)
            .replace("*SHARE*", share)
        else if (TextUtils.isEmpty(oddLots) || oddLots == "0")
            context.getString(R.string.joint_stock_no_oddlots_after_event_info)
                .replace("*STOCK*", stockName)
                .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
                .replace("*PER*", per)
                .replace("*SHARE*", share)
        else context.getString(R.string.joint_stock_after_event_info)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
            .replace("*PER*", per)
            .replace("*SHARE*", share)
            .replace("*ODDLOTS*", getFormatValue(oddLots))
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * Only leftName is filled in; with rightDesc empty, generateNoticeInfo shows the date alone
     * and the notice has no detail text.
     */
    private fun getSpinOffInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.spin_off_event).replace("*STOCK*", stockName)
        val rightDesc = ""
        val infoDesc = ""
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * Same shape as getSpinOffInfo: only the stock name is filled into the title.
     */
    private fun getRightsIssueInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.rights_issue_event).replace("*STOCK*", stockName)
        val rightDesc = ""
        val infoDesc = ""
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * Same shape as getSpinOffInfo, using the scrip-issue title string.
     */
    private fun getScripIssueInfo(context: Context): InnerEvent {
        val leftName = context.getString(R.string.scrip_issue_event).replace("*STOCK*", stockName)
        val rightDesc = ""
        val infoDesc = ""
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    /**
     * rightDesc holds the full date and time, but generateNoticeInfo leaves it out for event 4, so
     * it is never shown in notices.
     */
    private fun getRollover(context: Context): InnerEvent {
        val leftName = context.getString(R.string.rollover_left_title)
        val rightDesc = DateUtils.formatDateAndTime(context, tradeDate)
        // The before text shows the trade time; the after text shows futureRollover in
        // perCurrencyCode, with null shown as 0.
        val infoDesc = if (occurPeriod == 0) context.getString(R.string.rollover_before_desc)
            .replace("*STOCK*", stockName)
            .replace("*TIME*", DateUtils.formatDateAndTime(context, tradeDate))
        else context.getString(R.string.rollover_after_desc)
            .replace("*STOCK*", stockName)
            .replace("*FUTUREROLLOVER*", getFormatValue(futureRollover ?: "0", perCurrencyCode))
        return InnerEvent(leftName, rightDesc, infoDesc, occurPeriod)
    }

    // Maps the event type to its display entries; unknown types give an empty list
    fun generateInnerEvents(context: Context): MutableList<InnerEvent> {
        val events = mutableListOf<InnerEvent>()
        // Codes 5 and 6 each add two entries with the dividend first; this order is kept in the
        // list and in the notices built from it.
        when (event) {
            1 -> {
                events.add(getDividendInfo(context))
            }
            3 -> {
                events.add(getJointStockInfo(context))
            }
            2 -> {
                events.add(getStockSplitInfo(context))
            }
            4 -> {
                events.add(getRollover(context))
            }
            5 -> {
                events.add(getDividendInfo(context))
                events.add(getStockSplitInfo(context))
            }
            6 -> {
                events.add(getDividendInfo(context))
                events.add(getJointStockInfo(context))
            }
            8 -> {
                events.add(getIndicesDividendInfo(context))
            }

            9 -> {
                events.add(getSpinOffInfo(context))
            }
            10 -> {
                events.add(getRightsIssueInfo(context))
            }
            11 -> {
                events.add(getScripIssueInfo(context))
            }
        }
        return events
    }

    /**
     * Calls generateInnerEvents again on every call, so each notice list reflects the current
     * field values; an unmatched code gives an empty list.
     */
    fun generateNoticeInfo(context: Context): MutableList<InstrumentNoticeInfo> {
        val events = generateInnerEvents(context)
        val notices = mutableListOf<InstrumentNoticeInfo>()
        // Each entry of a combined event gets the same trade-date prefix, because the date comes
        // from the record and not from the entry.
        events.forEach { innerEvent ->
            var holeRightDesc = DateUtils.formatDateOnly(context, tradeDate)
            // Rollover events (type 4) show only the date
            if (innerEvent.rightDesc.isNotEmpty() && event != 4) {
                // For example, a code-1 dividend before the event gives the formatted date, one
                // space, then the per-dividend summary; spin-off, rights and scrip entries keep
                // the bare date because their rightDesc is empty.
                holeRightDesc = "$holeRightDesc ${innerEvent.rightDesc}"
            }
            // The third argument is always an empty string here.
            notices.add(
                InstrumentNoticeInfo(
                    innerEvent.leftName,
                    holeRightDesc,
                    "",
                    innerEvent.infoDesc
                )
            )
        }
        return notices
    }
}
