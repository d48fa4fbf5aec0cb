/*
 * Mutable model of a newcomer activity: the user's application state, activity window, balances
 * and a list of tasks, each with nested configs and rewards. Task answers its status and type
 * checks by case-insensitive string comparison, so a null or unknown status or type makes every
 * check false. The outer class reads the task list to tell whether any task is a KYC task and
 * whether the activity should be shown, and picks the effective end time from the application
 * state. All fields are plain vars with defaults, so nothing is checked on assignment.
 */
package com.zalnotix.module.core.model

class NewComerInfo {
    var link: String? = null
    var isApply: Boolean = false
    var activityId: String? = null
    var activityStartTime: Long = 0
    var activityEndTime: Long = 0
    var nationality: String? = null
    var groupId: String? = null
    var accountStatus: String? = null
    var withdrawValidDays: Int = 0
    var isDeposited: Boolean = false
    var userExpireTime: Long = 0 //only valid during participation

    //region kyc
    var isKycPending: Boolean = false
    //endregion

    //region lottery
    var tasks: List<Task>? = null
    var activityAmount: Double = 0.0
    var settlementBalance: Double = 0.0
    var currentTime: Long = 0

    /**
     * The per-user expiry wins only when the user has applied and it is positive; isApply true
     * with userExpireTime 0 still returns activityEndTime.
     */
    val finalActivityEndTime: Long get() {
        val finalEndTime = if (isApply && userExpireTime > 0) {
            userExpireTime
        } else {
            activityEndTime
        }
        return finalEndTime
    }
    //endregion

    class Task {
        var taskId: String? = null
        var taskType: String? = null
        var taskName: String? = null
        var taskStartTime: Long = 0
        var taskEndTime: Long = 0
        var taskWithdrawEndTime: Long = 0
        var status: String? = null
        var closeReason: String? = null
        var completionCount: Int = 0
        var tradeTotal: Double = 0.0
        var taskSettledAmount: Double = 0.0
        var taskConfig: TaskConfig? = null
        var taskRewards: MutableList<TaskReward>? = null

        /**
         * A null status compares unequal, so a task without status is neither unstarted nor
         * completed.
         */
        val isUnStart: Boolean get() = status.equals("PENDING", ignoreCase = true)

        /**
         * Withdrawn tasks count as completed as well.
         */
        val isCompleted: Boolean get() = status.equals("COMPLETED", ignoreCase = true) || status.equals("WITHDRAW", ignoreCase = true)

        val isVerifyTask: Boolean get() = taskType.equals("kyc", ignoreCase = true)

        val isSignUpTask: Boolean get() = taskType.equals("signup", ignoreCase = true)

        val isDepositTask: Boolean get() = taskType.equals("deposit", ignoreCase = true)

        val isAssessmentTask: Boolean get() = taskType.equals("assessment", ignoreCase = true)

        val isInfoTask: Boolean get() = taskType.equals("information", ignoreCase = true)
    }

    /**
     * Every config is nullable, so callers must null-check the one matching their task type; all
     * three config classes carry validDays.
     */
    class TaskConfig {
        var kycConfig: ValidDaysConfig? = null
        var normalDepositConfig: DepositConfig? = null
        var depositConfig: DepositConfig? = null
        var inviteeKycConfig: ValidDaysConfig? = null
        var inviteeDepositConfig: DepositConfig? = null
        var tradeCycleConfig: TradeConfig? = null
        var normalTradeConfig: TradeConfig? = null
        var inviteeTradeConfig: TradeConfig? = null
        var assessmentConfig: ValidDaysConfig? = null
        var informationConfig: ValidDaysConfig? = null
    }

    class ValidDaysConfig {
        var validDays: Int = 0
    }

    class DepositConfig {
        var validDays: Int = 0
        var depositCondition: Double = 0.0
        var depositType: String? = null
    }

    class TradeConfig {
        var validDays: Int = 0
        var tradeCondition: Double = 0.0
        var tradeType: String? = null
        var allowedSymbols: MutableList<AllowedSymbol>? = null
        var allowedSymbolTypes: MutableList<AllowedSymbolType>? = null
        var isAllSymbol: Boolean = false
    }

    class AllowedSymbol {
        var code: String? = null
        var name: String? = null
        var icon: String? = null
    }

    class AllowedSymbolType {
        var code: String? = null
        var name: String? = null
    }

    class TaskReward {
        var rewardType: String? = null
        var amount: Double = 0.0
        var lotteryTimes: Int = 0
        var activityAmount: Double = 0.0
        var lotteryPrize: LotteryPrize? = null
    }

    class LotteryPrize {
        var prizeIcon: String? = null
        var prizeId: String? = null
        var prizeName: String? = null
        var prizeType: String? = null
        var amount: Double = 0.0
    }

    /**
     * Shown while the tasks returned by getNewComerAccountTasks are not all complete, or whenever
     * activityAmount is nonzero; an amount of 0.5 keeps it shown after every task is done. The
     * extension is called on the nullable list itself.
     */
    val isShowActivity: Boolean get() = !tasks.getNewComerAccountTasks().hasCompleteAllTasks() || activityAmount.compareTo(0) != 0

    // 判断是否有kyc任务
    fun hasKycTask(): Boolean {
        var hasKyc = false
        // A null or empty list gives false; otherwise the loop stops at the first kyc-type task.
        if (tasks != null && tasks!!.isNotEmpty()) {
            for (task in tasks!!) {
                if (task.isVerifyTask) {
                    hasKyc = true
                    break
                }
            }
        }
        return hasKyc
    }
}
