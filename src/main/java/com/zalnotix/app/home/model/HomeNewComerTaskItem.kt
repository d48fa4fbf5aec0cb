/*
 * Turns a newcomer info's task list into rows for a multi-type list adapter, one group per task
 * type: 0 for account, 1 for trade symbol and any other value for trade type. Each public assemble
 * function picks its type and hands off to assembleTypeItems, which filters the tasks, sets top
 * and last flags, gives each row a state and flags at most one task for showing its description.
 */
package com.zalnotix.app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.model.NewComerInfo
import com.zalnotix.module.core.model.getCurrentNewComerTask
import com.zalnotix.module.core.model.getNewComerAccountTasks
import com.zalnotix.module.core.model.getNewComerTradeSymbolTasks
import com.zalnotix.module.core.model.getNewComerTradeTypeTasks
import com.zalnotix.module.core.model.shouldShowFirstDepositDesc

class HomeNewComerTaskItem(
    val task: NewComerInfo.Task, val taskType: Int,
    val state: Int, val isTopItem: Boolean, val isLastItem: Boolean,
    val showTaskDesc: Boolean = false
) : MultiItemEntity {
    companion object {
        const val STATE_COMPLETED = 0   // 已完成
        const val STATE_CURRENT = 1     // 当前
        const val STATE_INVALID = 2     // 无效
        /**
         * The current task comes from the full list, not the filtered one, so if it belongs to
         * another type, this group's rows can only be completed or invalid.
         */
        private fun assembleTypeItems(
            type: Int,
            taskList: List<NewComerInfo.Task>,
            isApply: Boolean,
            showTaskDescTask: NewComerInfo.Task? = null
        ): List<HomeNewComerTaskItem> {
            val currentTask = taskList.getCurrentNewComerTask(isApply)
            val typeTaskList = when (type) {
                0 -> taskList.getNewComerAccountTasks()
                1 -> taskList.getNewComerTradeSymbolTasks()
                else -> taskList.getNewComerTradeTypeTasks()
            }

            // For three tasks, index 0 is top and index 2 is last; a single task is both. The
            // description flag compares by identity, so a null showTaskDescTask flags no row.
            return typeTaskList.mapIndexed { index, task ->
                HomeNewComerTaskItem(
                    task, type, getState(task, currentTask),
                    index == 0, index == typeTaskList.lastIndex,
                    task === showTaskDescTask
                )
            }
        }

        /**
         * Completion is checked first, so a completed current task still reads as completed; the
         * identity check makes an equal but distinct task object invalid.
         */
        private fun getState(
            task: NewComerInfo.Task,
            currentTask: NewComerInfo.Task?
        ): Int {
            return when {
                task.isCompleted -> STATE_COMPLETED
                task === currentTask -> STATE_CURRENT
                else -> STATE_INVALID
            }
        }

        fun assembleAccountTasks(info: NewComerInfo): List<HomeNewComerTaskItem> {
            val taskList = info.tasks ?: emptyList()
            val accountTasks = info.tasks.getNewComerAccountTasks()
            // Only the first deposit task among the account tasks can get the description, and
            // only when shouldShowFirstDepositDesc holds.
            val task = if (accountTasks.shouldShowFirstDepositDesc()) {
                // 判断是否需要显示首次入金的描述
                accountTasks.find { it.isDepositTask }
            } else null

            return assembleTypeItems(
                0, taskList, info.isApply,
                task
            )
        }

        fun assembleTradeSymbolTasks(info: NewComerInfo): List<HomeNewComerTaskItem> =
            assembleTypeItems(1, info.tasks ?: emptyList(), info.isApply)

        fun assembleTradeTypeTasks(info: NewComerInfo): List<HomeNewComerTaskItem> =
            assembleTypeItems(2, info.tasks ?: emptyList(), info.isApply)
    }

    /**
     * The adapter's item type is the task type, which isTopTradeItem below reads, so that flag is
     * true only for the first row of group 1 or 2.
     */
    override fun getItemType(): Int = taskType

    // 是否是交易任务的第一个
    val isTopTradeItem
        get() = isTopItem && (itemType == 1
                || itemType == 2)
}
