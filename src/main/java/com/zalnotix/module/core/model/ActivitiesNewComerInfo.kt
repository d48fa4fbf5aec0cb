/*
 * Holds a newcomer campaign's amounts, timestamps, rules and tasks, and derives eligibility,
 * visibility and end-date values from them. The getters recompute from the current fields on each
 * read, so they reflect later assignments. Where a positive expire time exists, it usually takes
 * precedence over the end time.
 */
package com.zalnotix.module.core.model

import android.content.Context
import app.util.DateUtils

const val THEME_GOLD = "gold_variant"
const val THEME_PLATINUM = "platinum_variant"
class ActivitiesNewComerInfo {
    var isApply = false
    var isValid = false
    var isDeposited = false
    var amountTotal = 0.0
    var amountRemaining = 0.0
    var validDays = 0
    var activityStartTime: Long = 0
    var activityEndTime: Long = 0
    var activityexpireTime: Long = 0
    var currentTime: Long = 0
    var totalPerson: Long = 0
    var isSimTrade = false
    var depositTotal = 0.0
    var tradeTotal = 0.0
    var symbolCondition = ""
    var excludeSymbolCondition = ""
    var awards: List<Award> = emptyList()
    var accountStatus = ""
    var isWithdrawAudit = false
    var withdrawValidDays = 0
    var isGrantLimit = false
    var activityId = ""
    var drawEndTime = ""
    var depositRule = ""
    var tradeRule = ""
    var status  = ""
    var theme  = THEME_GOLD
    var link  = ""
    var taskInfo: TaskInfo? = null
    var amountWithdrawed: Double? = 0.0
    var balance = 0.0
    /**
     * Picks the expire time when positive, otherwise the end time, then formats it via
     * DateUtils.formatUnixSeconds and formatDateOnly; any exception returns null instead of a date
     * string.
     */
    fun getActivitiesEndDate(context: Context): String? {
        return  try {
            // Falls back to the activity end time when no expire time is set
            val epochEndMillis =
                (if (activityexpireTime > 0) activityexpireTime else activityEndTime)
            val formattedEndDate = DateUtils.formatUnixSeconds(epochEndMillis)


            DateUtils.formatDateOnly(
                context,
                formattedEndDate
            )
        } catch (pE: Exception){
            null
        }
    }
    /**
     * Unlike getActivitiesEndDate, the expire time wins only after applying: isApply false, expire
     * 2000, end 1000 gives 1000.
     */
    val finalActivityEndTime: Long get() {
        return if (isApply && (activityexpireTime > 0)){
            activityexpireTime
        } else{
            activityEndTime
        }
    }

    /**
     * True only when applied, valid, already started and not past the effective end, all compared
     * in epoch seconds. Example: now 1500, start 1000, expire 0, end 2000 gives true; expire 1400
     * instead gives false.
     */
    val isNewComerMeetRules: Boolean
        get() {
            if (!isApply) return false

            if (!isValid) return false

            // Converts milliseconds to seconds to match the stored timestamps; this local shadows
            // the currentTime field.
            val currentTime = System.currentTimeMillis() / 1000

            if (activityStartTime > currentTime) return false

            return try {
                val epochEndMillis =
                    (if (activityexpireTime > 0) activityexpireTime else activityEndTime)
                (epochEndMillis >= currentTime)
            }catch (e: Exception){
                activityEndTime >= currentTime
            }
        }

    /**
     * Double.compareTo treats -0.0 as different from 0.0, so only an exact positive zero hides it;
     * negative amounts still show.
     */
    val isShowActivity: Boolean
        get() = amountRemaining.compareTo(0.0) != 0

    /**
     * Also shows on the home screen when a nonzero balance remains.
     */
    val isShowHomeActivity: Boolean
        get() = amountRemaining.compareTo(0.0) != 0 || balance.compareTo(0.0) != 0

    val isWithdraw: Boolean
        get() {
            // Case-insensitive, so "invalid" matches as well.
            return "INVALID".equals(status, ignoreCase = true)

        }

    class Award {
        var perAwardAmount: Double = 0.0
        var tradeCondition: Double = 0.0
        var tradeTotal: Double = 0.0
        var amountTotal: Double = 0.0
        var symbolCondition: String = ""
        var symbolConditionCode: String = ""
        var isPopularTask: Boolean = false
        var symbolConditionType: String = ""
        var symbolConditionIcon: String = ""
    }
    class TaskInfo {
        var awardAmount: Double = 0.0
        var register: String = ""
        var deposited: String = ""
        var simTrade: String = ""
        var traded: String = ""
        var tradeValue: String = ""
        var tradeLots: String = ""
        var information: String = ""
        var riskAssessment: String = ""
        var authentication: String = ""
    }

}
