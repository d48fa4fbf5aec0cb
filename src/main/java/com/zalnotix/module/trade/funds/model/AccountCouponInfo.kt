/*
 * Models an account coupon and turns its status into display text and flags. getContent picks a
 * content string and an action label for each known status. The currency code is placed directly
 * before each amount, so "$" and "10" become "$10". checkCoupon drops coupons that have no status,
 * while isShowViewDetails and getActionIndex map the same status values to a flag and an index.
 */
package com.zalnotix.module.trade.funds.model

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zalnotix.module.trade.R

data class AccountCouponInfo(val status: String?,
                             val link: String?,
                             val amount: String?,
                             val currencyCode: String?,
                             val depositAmount: String?) {
    /**
     * Status matching is exact and case-sensitive, and any other status, including null, gives
     * null. With showAtBanner true, inactive and activated show the check-detail label instead of
     * their own action, but untrade always shows to_trade.
     */
    fun getContent(context: Context, showAtBanner : Boolean = false) : Pair<CharSequence?, CharSequence?>? {
        return when (status) {
            "inactive" -> {
                checkStr(context,
                        String.format(context.getString(R.string.active_coupon_get_bonus), "$currencyCode$amount"),
                        context.getString(if(showAtBanner) R.string.btn_check_detail else R.string.to_active),
                         showAtBanner)
            }
            "untrade" -> {
                checkStr(context,
                        String.format(context.getString(R.string.complete_task_get_bonus), "$currencyCode$amount"),
                        context.getString(R.string.to_trade),
                        showAtBanner);
            }
            "activated" -> {
                checkStr(context,
                        String.format(context.getString(R.string.deposited_trade_get_bonus), "$currencyCode$depositAmount", "$currencyCode$amount"),
                        context.getString(if(showAtBanner) R.string.btn_check_detail else R.string.to_deposit),
                        showAtBanner)
            }
            else -> null
        }
    }

    fun checkCoupon() : AccountCouponInfo? {
        return if(status.isNullOrEmpty()) null else this
    }

    fun isShowViewDetails(): Boolean {
        // This comparison ignores case, unlike getContent, so "Activated" passes here even though
        // getContent returns null for it.
        return status.equals("activated", true) || status.equals("untrade", true)
    }

    /**
     * Exact match only: "inactive" gives 0, "activated" 1, "untrade" 2, and anything else,
     * including null, gives -1.
     */
    fun getActionIndex(): Int {
        return when (status) {
            "inactive" -> {
                0
            }
            "activated" -> {
                1
            }
            "untrade" -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    private fun checkStr(context: Context, content: CharSequence?, action: CharSequence?, showAtBanner: Boolean) : Pair<CharSequence?, CharSequence?> {
        return Pair(content, action)
    }

    /**
     * Colours the first match of partStr with color_B1. For "Get $10" and "$10" the span covers
     * indexes 4 to 7. Because the check is startPos > 0, a match at index 0 is returned
     * uncoloured, just like no match (-1).
     */
    private fun getSpanStr(context: Context, fullStr : String, partStr : String) : CharSequence {
        val startPos = fullStr.indexOf(partStr, 0)
        val spannableString = SpannableString(fullStr)
        if(startPos > 0) {
            spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.color_B1)), startPos, startPos + partStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
        return fullStr
    }
}
