/*
 * Classifies newcomer tasks as account, trade-symbol or trade-type tasks, and provides list
 * helpers that filter, count and sum them. A trade_cycle task with no allowed symbol types is a
 * symbol task, and one with allowed types is a type task. Every other task type counts as an
 * account task. Most list helpers treat a null list as empty. getDepositTasks returns null for a
 * null list, and its callers turn that into false or 0.
 */
package com.zalnotix.module.core.model

/**
 * @Description 新用户任务类型
 *
 */
const val NEW_COMER_TASK_ACCOUNT = 0

const val NEW_COMER_TASK_TRADE_SYMBOL = 1

const val NEW_COMER_TASK_TRADE_TYPE = 2

/**
 * 区分新用户任务类型
 */
fun NewComerInfo.Task.getNewComerTaskType(): Int {
    // This is null when either config level is missing, which classifies the same as an empty
    // list.
    val tradeSymbolTypes = taskConfig?.tradeCycleConfig?.allowedSymbolTypes

    return when {
        // The match ignores case, so "TRADE_CYCLE" is also a trade_cycle task.
        taskType.equals("trade_cycle", true) && tradeSymbolTypes.isNullOrEmpty() ->
            NEW_COMER_TASK_TRADE_SYMBOL
        taskType.equals("trade_cycle", true) && !tradeSymbolTypes.isNullOrEmpty() ->
            NEW_COMER_TASK_TRADE_TYPE
        else -> NEW_COMER_TASK_ACCOUNT
    }
}

/**
 * 是否包含完成的充值任务，最低要求一次
 */
fun List<NewComerInfo.Task>?.hasCompleteDepositTask(): Boolean {
    // The false fallback covers a null receiver, since getDepositTasks then returns null.
    return getDepositTasks()?.any { it.isCompleted } ?: false
}

/**
 * 账户任务是否都已有状态（无账户任务时为 true）
 */
fun List<NewComerInfo.Task>?.hasSignUpTask(): Boolean {
    // all is true on an empty list, so a list with no account tasks returns true.
    return getNewComerAccountTasks().all { !it.status.isNullOrEmpty() }
}

/**
 * 是否包含充值任务
 */
fun List<NewComerInfo.Task>?.hasDepositTask(): Boolean = (this ?: emptyList()).any { it.isDepositTask }

/**
 * 是否包含验证任务
 */
fun List<NewComerInfo.Task>?.hasVerifyTask(): Boolean {
    return (this ?: emptyList()).any { it.isVerifyTask }
}

/**
 * 是否展示递归首充条件说明 （首次充值任务 >= 2 个对用户展示,且无身份验证任务）
 */
fun List<NewComerInfo.Task>?.shouldShowFirstDepositDesc(): Boolean =
    ((this ?: emptyList()).count { it.isDepositTask } >= 2 && !this.hasVerifyTask())

/**
 * 获取新手账户任务
 */
fun List<NewComerInfo.Task>?.getNewComerAccountTasks(): List<NewComerInfo.Task> = (this ?: emptyList())
    .filter { it.getNewComerTaskType() == NEW_COMER_TASK_ACCOUNT }

/**
 * 获取交易标的任务
 */
fun List<NewComerInfo.Task>?.getNewComerTradeSymbolTasks(): List<NewComerInfo.Task> = (this ?: emptyList())
    .filter { it.getNewComerTaskType() == NEW_COMER_TASK_TRADE_SYMBOL }

/**
 * 获取交易类型任务
 */
fun List<NewComerInfo.Task>?.getNewComerTradeTypeTasks(): List<NewComerInfo.Task> = (this ?: emptyList())
    .filter { it.getNewComerTaskType() == NEW_COMER_TASK_TRADE_TYPE }

/**
 * 获取充值任务
 */
fun List<NewComerInfo.Task>?.getDepositTasks(): List<NewComerInfo.Task>? = this
    ?.filter { it.isDepositTask }

/**
 * 获取当前充值条件叠加的总金额
 */
fun List<NewComerInfo.Task>?.getCurrentAndPreviousDepositCondition(): Double =
    (this ?: emptyList())
        .run {
            // Example: [deposit 100 completed, verify, deposit 200 unstarted, deposit 300
            // unstarted] gives index 2, keeps the first three tasks and sums 100 + 200 = 300.0.
            // With no unstarted task the result is 0.0.
            indexOfFirst { it.isUnStart }
                .takeIf { it >= 0 }
                ?.let {
                    // take(it + 1) includes the first unstarted task itself, and non-deposit tasks
                    // add nothing.
                    take(it + 1).filter { task -> task.isDepositTask }
                        .sumOf { task -> task.depositCondition }
                }
                ?: 0.0
        }

/**
 * 获取已完成的充值任务数量
 */
fun List<NewComerInfo.Task>?.getCompleteDepositTaskSize(): Int =
    getDepositTasks()?.let { tasks ->
        tasks.count { it.isCompleted }
    } ?: 0

/**
 * 拿到所有任务的activityAmount
 */
fun List<NewComerInfo.Task>?.getActivityRewardAmount(): Int =
    (this ?: emptyList())
        .flatMap { task ->
            task.taskRewards ?: emptyList()
        }.sumOf { it.activityAmount }
        .toInt()

/**
 * This is the single-task counterpart. The Double sum is truncated by toInt, so 2.9 becomes 2. The
 * list version truncates only after summing every task, so two rewards of 1.5 give 3.
 */
fun NewComerInfo.Task.getActivityRewardAmount(): Int =
    (this.taskRewards ?: emptyList())
        .sumOf { it.activityAmount }
        .toInt()

/**
 * 是否所有任务都完成了
 */
fun List<NewComerInfo.Task>?.hasCompleteAllTasks(): Boolean =
    (this ?: emptyList()).all { it.isCompleted }

/** 入金要求 */
val NewComerInfo.Task.depositCondition: Double
    get() = taskConfig?.depositConfig?.depositCondition ?: 0.0

/**
 * 当前可操作的任务
 */
fun List<NewComerInfo.Task>?.getCurrentNewComerTask(isApply: Boolean): NewComerInfo.Task? {
    // With no unstarted task and isApply false, this falls back to the first task, which is null
    // for an empty or null list.
    return (this ?: emptyList()).find {
        // When isApply is true and no task is unstarted, the result is null.
        it.isUnStart
    }.let { task ->
        task ?: if (!isApply) (this ?: emptyList()).firstOrNull() else null
    }
}
