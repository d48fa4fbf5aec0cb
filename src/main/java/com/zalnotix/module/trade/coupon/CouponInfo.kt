/*
 * Holds one coupon's data as a serializable value and derives display values from it. isDiscount
 * classifies awardType case-insensitively, and getExpireDay uses it to choose which timestamp the
 * validity period counts from. getTotalAwardsAmount sums totalAwards into a two-decimal total. The
 * selection flags are plain mutable fields that none of these methods read.
 */
package com.zalnotix.module.trade.coupon

import app.util.DateUtils
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

data class CouponInfo(
    var id: String = "",
    var title: String = "",
    var status: String = "",
    var awardType: String = "",
    var cashStartTime: Long = 0L,
    var tradeTotal: BigDecimal = BigDecimal("0"),
    var awards: List<Award>? = null,
    var combinedAwards: List<Any>? = null,
    var cashGetTime: Long = 0L,
    var spreadInfo: SpreadInfo? = null,
    var activeEffectType: String = "",
    var activeEffectValue: Long = 0L,
    var totalAwards: List<Award>?,
    var totalBonusAwards: List<Award>? ,
    var bonusAmount: BigDecimal = BigDecimal(0),
    var isBest: Boolean = false,
    var isSelect: Boolean = false,
    var isSelectTemp: Boolean = false

    ) : Serializable {

    data class Award(
        var amount: BigDecimal = BigDecimal("0"),
        var tradeMin: BigDecimal?,
        var status: String = ""
    ) : Serializable {
        /**
         * Only INIT and INVALID, in any letter case, count as incomplete; any other status,
         * including an empty one, counts as complete.
         */
        fun isComplete():Boolean {
            if ("INIT".equals(status, true)
                || "INVALID".equals(status, true)
            ) {
                return false
            }
            return true

        }
    }
    data class SpreadInfo(
        var discountLimit: BigDecimal  = BigDecimal("0"),
        var discountPercentage: BigDecimal = BigDecimal("0"),
        var discountRemaining: BigDecimal= BigDecimal("0")
    ) : Serializable

    fun isDiscount():Boolean{
        return "spread_discount".equals(this.awardType, true)
        || "spread_deduction".equals(this.awardType, true)
    }
    fun getExpireDay(): String {
        var day: Long

        // For "days" the value is a day count added to a start time in seconds; otherwise it is the expiry time in seconds
        day = if ("days".equals(activeEffectType, true)) {
            // Discount coupons and INIT coupons count from cashGetTime; all others count from
            // cashStartTime. Example: cashStartTime 1000 and activeEffectValue 2 give 1000 + 2 ×
            // 86400 = 173800 seconds.
            if (isDiscount()) {
                cashGetTime + (this.activeEffectValue * 60 * 60 * 24)
            } else if ("INIT".equals(status, true)) {
                cashGetTime + (this.activeEffectValue * 60 * 60 * 24)
            } else {
                this.cashStartTime + (this.activeEffectValue * 60 * 60 * 24)
            }
        } else {
            this.activeEffectValue
        }
        // Multiplying by 1000 turns seconds into the milliseconds that Date expects.
        return DateUtils.formatDate(Date(day * 1000), DateUtils.DatePattern.DOT_ASCENDING.text)
    }

    /**
     * A null totalAwards returns 0.00, and an empty list also sums to 0.00. Example: amounts 1.005
     * and 2 sum to 3.005, which HALF_UP rounds to 3.01.
     */
    fun getTotalAwardsAmount(): BigDecimal {
        val awards = this.totalAwards
        if (awards != null) {
            var total = BigDecimal.valueOf(0);
            awards.forEach {
                total = total.add(it.amount)
            }
            val rounded = total.setScale(2, RoundingMode.HALF_UP)

            return rounded ?: BigDecimal("0.00")
        }

        return BigDecimal("0.00")
    }

}
