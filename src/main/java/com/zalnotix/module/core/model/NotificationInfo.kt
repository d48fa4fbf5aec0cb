/*
 * Holds one push-notification setting row: a category type, a code naming the topic, a delivery
 * channel, an on/off flag and a margin-call degree. The boolean getters sort the row by a
 * case-insensitive prefix of channel or code. The methods that take a Context turn the raw strings
 * into localized labels and return an empty string when nothing matches. verifyEmailPhone reads
 * the current user from ServiceLocator2, so that locator must hold a user provider before it is
 * called.
 */
package com.zalnotix.module.core.model

import android.content.Context
import app.channel.CountryConfigManager
import locator.ServiceLocator2
import com.zalnotix.module.core.R
import com.zalnotix.module.core.provider.IUserProvider

// push setting item
data class NotificationInfo(
    var type: String = "",
    var code: String = "",
    var channel: String = "",
    var open: Boolean = false,
    var grey: Boolean = false,

    var marginCallDegree: Int
) {
    val isAppSwitch: Boolean
        get() = channel.startsWith("app", true)

    val isSmsSwitch: Boolean
        get() = channel.startsWith("sms", true)

    private val isEmailSwitch: Boolean
        get() = channel.startsWith("email", true)

    /**
     * True only for a margin-call row whose channel does not start with "all" and whose switch is
     * off. For example, code "marginCall", channel "app" and open false give true, while channel
     * "all" gives false whatever open is.
     */
    val isMarginCallNotifyClose: Boolean
        get() = code.startsWith("marginCall", true) && !channel.startsWith("all", true) && !open

    val isMarginCallItem: Boolean
        get() = code.startsWith("marginCall", true)

    val isAccountReportItem: Boolean
        get() = code.startsWith("accountReport", true)

    val isMarginCallDegreeItem: Boolean
        get() = code.startsWith("marginCall", true) && type == "degree"

    /**
     * 如果是sms,则验证手机号
     * 如果是邮箱,则验证邮箱号
     */
    fun verifyEmailPhone(): Boolean {
        // && binds tighter than ||, so this reads as (sms and not guest) or (email and not trade
        // allowed). A channel that is neither sms nor email always yields false.
        return isSmsSwitch && !(ServiceLocator2.getInstance().userProvider).isGuest() || isEmailSwitch && !(ServiceLocator2.getInstance().userProvider).isTradeAllowed()
    }

    fun getNotifyName(context: Context): String {
        // Unlike the getters above, this matches channel exactly and case-sensitively, so "App"
        // falls through to the type check. A row with an unmatched channel and type "degree" gets
        // the degree label.
        return when (channel) {
            "app" -> context.getString(R.string.notification_app)
            "sms" -> context.getString(R.string.notification_sms)
            "email" -> context.getString(R.string.notification_email)
            else -> when (type) {
                "degree" -> context.getString(R.string.notification_degree)
                else -> ""
            }
        }
    }

    fun getNotifyTitleContent(context: Context): Pair<String, String> {

        // Maps code to a title and content resource pair. For market, guide and information, the
        // content switches to an EU variant when CountryConfigManager reports an EU app, and an
        // unknown code yields -1 for both.
        val pair = when (code) {
            "market" -> Pair(R.string.market_title,
                if (CountryConfigManager.isEuApp()) R.string.market_content_eu else R.string.market_content)
            "alert" -> Pair(R.string.alert_title, R.string.alert_content)
            "guide" -> Pair(R.string.guide_title, if (CountryConfigManager.isEuApp()) R.string.guide_content_eu else R.string.guide_content)
            "information" -> Pair(R.string.information_title,
                if (CountryConfigManager.isEuApp()) R.string.information_content_eu else R.string.information_content)
            "priceFluctuation" -> Pair(
                R.string.price_fluctuation_title,
                R.string.price_fluctuation_content
            )
            "limitOrderFilled" -> Pair(
                R.string.limit_order_filled_title,
                R.string.limit_order_filled_content
            )
            "accountRelated" -> Pair(
                R.string.account_related_title,
                R.string.account_related_content
            )
            "autoClose" -> Pair(R.string.auto_close_time, R.string.auto_close_content)
            "marginCall" -> Pair(R.string.margin_call_title, R.string.margin_call_content)
            "closePosition" -> Pair(R.string.close_position_title, R.string.close_position_content)
            "accountReport" -> Pair(R.string.account_report_title, R.string.account_report_content)
            "profitLoss" -> Pair(R.string.profit_loss_title, R.string.profit_loss_content)
            else -> Pair(-1, -1)
        }

        // Turns the -1 marker into an empty string so getString is never called with it.
        return Pair(
            if (pair.first == -1) "" else context.getString(pair.first),
            if (pair.second == -1) "" else context.getString(pair.second)
        )
    }

    fun getDegreeLevelDesc(context: Context): String {
        // 1 maps to medium and 2 to high, while any other value, including 0 or a negative number,
        // falls back to low.
        return when (marginCallDegree) {
            1 -> context.getString(R.string.setting_money_medium)
            2 -> context.getString(R.string.setting_money_height)
            else -> context.getString(R.string.setting_money_low)
        }
    }

    fun getCategoryTitle(context: Context): String {
        // "notify" and "degree" share one heading, so degree rows are grouped under the notify
        // category.
        return when (type) {
            "market" -> context.getString(R.string.market_category)
            "report" -> context.getString(R.string.report_category)
            "notify", "degree" -> context.getString(R.string.notify_category)
            else -> ""
        }
    }
}
